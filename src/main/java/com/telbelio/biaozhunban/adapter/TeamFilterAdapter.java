/*
 * Shows a list of name strings and narrows it by substring through Android's Filter. mList holds
 * the full source and mFilterList holds what is displayed and counted. refresh replaces both,
 * while filter results replace only mFilterList. Click positions from holders index the displayed
 * list, so listeners must look names up in that list rather than in the source.
 */
package com.telbelio.biaozhunban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelio.biaozhunban.R;

import java.util.ArrayList;
import java.util.List;

public class TeamFilterAdapter extends RecyclerView.Adapter<TeamFilterAdapter.TeamFilterHolder> implements Filterable {
    Context mContext;
    private List<String> mList = new ArrayList<>();
    private List<String> mFilterList = new ArrayList<>();

    /**
     * Both fields start as the same caller list, so the rows show everything until a filter is
     * applied.
     */
    public TeamFilterAdapter(List<String> names, Context context) {
        this.mList = names;
        this.mFilterList = names;
        this.mContext = context;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener mitemClickListener) {
        this.itemClickListener = mitemClickListener;
    }

    @Override
    public TeamFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取布局给他set实例
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_teamfilter, parent, false);
        // The listener is captured when the holder is created, so holders built before
        // setOnItemClickListener keep a null listener and ignore clicks.
        return new TeamFilterHolder(inflate, itemClickListener);
    }

    /**
     * Resets both the source and the shown list to the new names and drops any active filter
     * result.
     */
    public void refresh(List<String> filterStrList) {
        this.mList = filterStrList;
        this.mFilterList = filterStrList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TeamFilterHolder holder, int position) {

        holder.name.setText(mFilterList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    public class TeamFilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        private OnItemClickListener mitemClickListener;

        public TeamFilterHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            name = itemView.findViewById(R.id.teamfilter_name);
            this.mitemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (mitemClickListener != null) {
                // The position is the holder's place in the shown list, which after filtering
                // differs from its index in mList.
                mitemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // A null query would throw here, because toString is called on it.
                String charString = charSequence.toString();
                final FilterResults results = new FilterResults();
                if (charString.isEmpty()) {
                    // performFiltering runs off the main thread, so the shown list mFilterList is
                    // only swapped in publishResults, right before the notification.
                    results.values = mList;

                } else {
                    List<String> filteredList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        // Matching is a case-sensitive substring test in source order. Example:
                        // query "an" over ["Zhang", "Li", "Wang"] yields ["Zhang", "Wang"].
                        if (mList.get(i).contains(charString)) {
                            filteredList.add(mList.get(i));
                        }
                    }

                    results.values = filteredList;
                }


                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast requires an ArrayList. When the query is empty the value is mList
                // itself, so lists passed to the constructor or to refresh must be ArrayLists for
                // this step to succeed.
                mFilterList = (ArrayList<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

}
