// Stand-in for a page transformer library the app calls as b.b.a.a_2: pages fade as they slide
// away from the centre.
package b.b.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class a_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
