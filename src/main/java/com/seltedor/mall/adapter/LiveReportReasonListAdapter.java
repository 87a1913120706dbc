/*
 * Lists report reasons as text rows and marks the row at currentChoiceReason as selected. Row
 * clicks go to the Context given to the constructor, which must also implement
 * View.OnClickListener. That listener can read the row position from the view tag and pass it to
 * setCurrentChoiceReason. The highlight moves only after the adapter is notified.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.LiveReportReasonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveReportReasonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<String> reasonList = new ArrayList<>();
  private Context context;
  /**
   * -1 means no reason is chosen; no row position equals it, so no row is selected.
   */
  private int currentChoiceReason = -1;

  public LiveReportReasonListAdapter(Context context) {
    this.context = context;
  }

  public List<String> getReasonList() {
    return reasonList;
  }

  public void setReasonList(List<String> reasonList) {
    this.reasonList = reasonList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.live_report_reason_item, parent, false);
    return new LiveReportReasonViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final LiveReportReasonViewHolder reportReasonViewHolder =
        (LiveReportReasonViewHolder) holder;

    reportReasonViewHolder.textViewReason.setText(reasonList.get(position));
    // Set on every bind so a recycled row loses a stale selected state.
    reportReasonViewHolder.textViewReason.setSelected(currentChoiceReason == position);

    // The cast throws ClassCastException when the Context does not implement View.OnClickListener.
    reportReasonViewHolder.textViewReason.setOnClickListener((View.OnClickListener) context);
    reportReasonViewHolder.textViewReason.setTag(position);
  }

  /**
   * Stores the index only and does not notify the adapter.
   */
  public void setCurrentChoiceReason(int currentChoiceReason) {
    this.currentChoiceReason = currentChoiceReason;
  }

  @Override
  public int getItemCount() {
    return reasonList.size();
  }

  public int getCurrentChoiceReason() {
    return currentChoiceReason;
  }

  /**
   * Needs a valid choice first; with the default -1 the list lookup throws instead of returning a
   * reason.
   */
  public String getChoiceReason() {
    return reasonList.get(currentChoiceReason);
  }
}
