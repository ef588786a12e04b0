#!/bin/bash
# Run by Maven in generate-sources (arg 1 = JDK home): puts the classes of the AARs that
# dependency:copy-dependencies left in target/aar on the class path (target/classes), compiles
# src/main/res with theirs by aapt into R.java and target/app.ap_ (which Robolectric loads),
# and builds native-lib for this machine into target/native.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes gen native
S=() P=()
for a in aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; (cd $d && jar xf ../../$a)
  (cd classes && jar xf ../$d/classes.jar)
  [ -d $d/res ] && S+=(-S $d/res)
  [ -s $d/R.txt ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
grep -rl '<id name=' aar/*/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'  # aapt v1 lacks <id/>
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -J gen -F app.ap_
g++ -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" ../src/main/cpp/native-lib.cpp -o native/libnative-lib.so
