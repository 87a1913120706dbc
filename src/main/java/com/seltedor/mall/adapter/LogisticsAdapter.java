/*
 * Draws a vertical logistics timeline with one row per tracking entry. Icons, connector lines and
 * text colors depend on the row position and on the state given to setState. Row 0 is the top,
 * with its upper line hidden. Row 1 gets the finished style only when state is 3. Every other row
 * uses gray styling, and the last row hides its lower line. Binding sits inside a try/catch that
 * prints and swallows any exception, which leaves that row partly bound.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.LogisticsItemViewHolder;
import com.seltedor.mall.model.bean.LogisticsItemBean;
import com.seltedor.mall.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Public and replaceable through setList; the adapter keeps whatever list object it is given.
   */
  public List<LogisticsItemBean> list = new ArrayList<>();
  private Context context;

  /**
   * Defaults to 0; only the value 3 changes how row 1 is drawn.
   */
  private int state;

  public LogisticsAdapter(Context context) {
    this.context = context;
  }

  public List<LogisticsItemBean> getList() {
    return list;
  }

  public void setList(List<LogisticsItemBean> list) {
    this.list = list;
  }

  public void setState(int state) {
    this.state = state;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.logistics_recycle_item, parent, false);
    return new LogisticsItemViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    LogisticsItemViewHolder logisticsItemViewHolder =
        (LogisticsItemViewHolder) holder;
    try {

      logisticsItemViewHolder.tv_status.setText(list.get(position).context);
      logisticsItemViewHolder.tv_time.setText(list.get(position).time);
      // Example with state 3 and four entries: row 0 gets the top style, row 1 the finished style,
      // and rows 2 and 3 are gray, with row 3 drawn without a lower line. With any other state,
      // row 1 falls into the gray branch.
      if (position == 0) {
        // 最顶部
        logisticsItemViewHolder.iv_lineTop.setVisibility(View.GONE);
        logisticsItemViewHolder.iv_line.setImageResource(R.drawable.line_vertical);
        logisticsItemViewHolder.iv_status.setImageResource(R.drawable.logistics_address);
        // Here an empty status uses GONE, while the other branches use INVISIBLE, which keeps the
        // view's space.
        logisticsItemViewHolder.textViewState.setVisibility(!StringUtils.isEmpty(list.get(position).status) ? View.VISIBLE : View.GONE);
      } else if (position == 1 && state == 3) {
        // 第二个
        logisticsItemViewHolder.iv_lineTop.setImageResource(R.drawable.line_vertical);
        logisticsItemViewHolder.iv_line.setImageResource(R.drawable.logistics_line_gray);
        logisticsItemViewHolder.iv_line.setVisibility(View.VISIBLE);
        logisticsItemViewHolder.iv_status.setImageResource(R.drawable.logistics_get_finish);
        logisticsItemViewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.logistics_item_top));
        logisticsItemViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.logistics_item_top));
        logisticsItemViewHolder.textViewState.setTextColor(context.getResources().getColor(R.color.logistics_item_top));
        logisticsItemViewHolder.textViewState.setText(StringUtils.checkEmpty(list.get(position).status));
        // INVISIBLE keeps the state view's space, so the text columns stay aligned even when
        // status is empty.
        logisticsItemViewHolder.textViewState.setVisibility(StringUtils.isEmpty(list.get(position).status) ? View.INVISIBLE : View.VISIBLE);
      } else {
        // An empty status selects the running icon; a non-empty status selects the middle icon.
        if (StringUtils.isEmpty(list.get(position).status)) {
          logisticsItemViewHolder.iv_status.setImageResource(R.drawable.logistics_run);
        } else {
          logisticsItemViewHolder.iv_status.setImageResource(R.drawable.logistis_middle);
        }

        logisticsItemViewHolder.iv_lineTop.setImageResource(R.drawable.logistics_line_gray);
        logisticsItemViewHolder.iv_line.setImageResource(R.drawable.logistics_line_gray);
        // Both lines are made visible again because a recycled holder may have been a top row with
        // its upper line gone.
        logisticsItemViewHolder.iv_lineTop.setVisibility(View.VISIBLE);
        logisticsItemViewHolder.iv_line.setVisibility(View.VISIBLE);
        logisticsItemViewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.txt_color_999));
        logisticsItemViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.txt_color_999));
        logisticsItemViewHolder.textViewState.setTextColor(context.getResources().getColor(R.color.txt_color_999));
        logisticsItemViewHolder.textViewState.setText(StringUtils.checkEmpty(list.get(position).status));
        // The last row hides its lower line so the timeline ends at its final dot. A one-entry
        // list goes through the position 0 branch instead, so this check never applies to it.
        if (position == getItemCount() - 1) {
          logisticsItemViewHolder.iv_line.setVisibility(View.GONE);
        } else {
          logisticsItemViewHolder.iv_line.setVisibility(View.VISIBLE);
        }
      }

    } catch (Exception e) {
      // Any binding failure is logged and skipped, so views set before the failure keep their new
      // values.
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }
}
