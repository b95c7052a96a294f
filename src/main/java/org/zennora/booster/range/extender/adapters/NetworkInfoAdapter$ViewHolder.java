package org.zennora.booster.range.extender.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.zennora.booster.range.extender.R;

public class NetworkInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title)
    TextView mTxTitle;
    @Bind(R.id.text)
    TextView mTxText;

    final NetworkInfoAdapter parentAdapter;

    public NetworkInfoAdapter$ViewHolder(NetworkInfoAdapter parent, View itemView) {
        super(itemView);
        this.parentAdapter = parent;
        ButterKnife.bind(this, itemView);
    }

    /**
     * row[0] is the title and row[1] the value, as addRow builds them; a shorter array throws.
     */
    public void bindRow(String[] row) {
        mTxTitle.setText(row[0]);
        mTxText.setText(row[1]);
    }
}
