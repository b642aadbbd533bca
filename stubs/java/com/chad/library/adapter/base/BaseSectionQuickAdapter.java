// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves:
// an adapter whose rows are section headers (sectionHeadResId, convertHead) or items (layoutResId, convert).
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int SECTION_HEADER_VIEW = 0x00000444;
    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    int layoutFor(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : super.layoutFor(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // This stub reads mData at the raw position, while the library first subtracts the count
        // of added header views and gives each section header the full span of a staggered grid.
        T item = mData.get(position);
        if (item.isHeader) convertHead(holder, item);
        else convert(holder, item);
    }
}
