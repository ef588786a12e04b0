package king.master.mater;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a RecycleAdapter's rows and mixes in native ads that it loads with the given unit id: one
 * before the third text and before every fifth text after it, as Recycle2Activity places
 * preloaded ads.
 */
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecycleAdapter wrapped;

    private NativeAdAdapter(Context context, String nativeUnitId, RecycleAdapter wrapped) {
        this.wrapped = wrapped;
        new AdLoader.Builder(context, nativeUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        insertAd(ad);
                    }
                })
                .build()
                .loadAds(new AdRequest.Builder().build(), (wrapped.getItemCount() + 2) / 5);
    }

    // Puts the ad in the first free place before a text with index 2, 7, 12, ...
    private void insertAd(UnifiedNativeAd ad) {
        int texts = 0;
        for (int i = 0; i < wrapped.rows.size(); i++) {
            if (wrapped.rows.get(i) instanceof ListItem && texts++ % 5 == 2
                    && !(wrapped.rows.get(i - 1) instanceof UnifiedNativeAd)) {
                wrapped.rows.add(i, ad);
                notifyItemInserted(i);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    public static class Builder {
        private final Context context;
        private final String nativeUnitId;
        private final RecycleAdapter adapter;

        private Builder(Context context, String nativeUnitId, RecycleAdapter adapter) {
            this.context = context;
            this.nativeUnitId = nativeUnitId;
            this.adapter = adapter;
        }

        public static Builder create(Context context, String nativeUnitId, RecycleAdapter adapter) {
            return new Builder(context, nativeUnitId, adapter);
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(context, nativeUnitId, adapter);
        }
    }
}
