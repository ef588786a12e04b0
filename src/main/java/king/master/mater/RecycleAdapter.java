package king.master.mater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import king.master.englishmotivational.R;

/**
 * Shows the rows that Recycle2Activity built: a category's texts, and native ads before some of
 * them. Tapping a text opens it in Page3Activity.
 */
public class RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_AD = 1;
    private final Context context;
    private final int id;
    // ListItems and native ads, in the order shown; NativeAdAdapter inserts its ads here.
    final List<Object> rows;

    public RecycleAdapter(Context context, List<ListItem> items, int id, List<Object> ads) {
        this.context = context;
        this.id = id;
        this.rows = ads;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof ListItem ? TYPE_TEXT : TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TEXT ? R.layout.row_text : R.layout.row_ad;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An ad row shows the blank native ad as it is.
        if (!(rows.get(position) instanceof ListItem))
            return;
        final ListItem item = (ListItem) rows.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getText());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Recycle2Activity.animationPopUp(view);
                Intent intent = new Intent(context, Page3Activity.class);
                intent.putExtra("id", id);
                intent.putExtra("position", item.getId());
                intent.putExtra("activity", "main2activity");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
