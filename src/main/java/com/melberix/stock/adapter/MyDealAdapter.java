/*
 * Shows deal records in an Android expandable list, where each record is one group row with
 * exactly one child row built from the same record. The group row shows title, amount, status text
 * and date. The child row shows order number, a name field, status and two buttons. Both rows pick
 * their status from the record's payment-method code: "0" unpaid, "2" complete, anything else
 * cancelled. Only unpaid rows get live buttons, whose clicks pass the group position to the
 * PayClickListener or CancleClickListener the caller has set.
 */
package com.melberix.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.model.MyDealItem;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyDealAdapter extends BaseExpandableListAdapter {
  
  /**
   * Backing list. A group position indexes it directly, and so does getChild.
   */
  private List<MyDealItem> mDealItems = new ArrayList<MyDealItem>();
  
  private Context mContext;
  private LayoutInflater mInflater;
  /**
   * Both listeners must be set before an unpaid row's button is clicked, since the click handlers
   * call them directly.
   */
  public PayClickListener payClickListener;
  public CancleClickListener cancleClickListner;
  
  public MyDealAdapter(Context context) {
    this.mContext = context;
    this.mInflater = LayoutInflater.from(context);
  }

  @Override
  public MyDealItem getChild(int groupPosition, int childPosition) {
    // childPosition is ignored: the single child of each group shows the group's own record.
    return mDealItems.get(groupPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }
  
  /**
   * Shared by every pay button. The button's tag holds the group position set in getChildView, and
   * that Integer is passed on unboxed.
   */
  private View.OnClickListener fukuanClickListener = new View.OnClickListener() {
    
    @Override
    public void onClick(View v) {
      Integer index = (Integer) v.getTag();
      payClickListener.payClickListener(index);
    }
  };
  
  /**
   * Cancel-button counterpart: it reads the group position from the tag and passes it to the
   * cancel listener.
   */
  private View.OnClickListener cancelOrderClickListener = new View.OnClickListener() {
    
    @Override
    public void onClick(View v) {
      Integer index = (Integer) v.getTag();
      cancleClickListner.cancleClickListner(index);
    }
  };

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    ChildHolder chileHolder;
    if(convertView == null){
      chileHolder = new ChildHolder();
      convertView = mInflater.inflate(R.layout.ui_mydeal_child, null);
      chileHolder.dealStatusTextView = (TextView) convertView.findViewById(R.id.jiaoyizhuangtai);
      chileHolder.fukuanButton = (Button) convertView.findViewById(R.id.fukuan);
      chileHolder.cancleButton = (Button) convertView.findViewById(R.id.cancel);
      chileHolder.cancleLayout = (LinearLayout) convertView.findViewById(R.id.cancle_layout);
      chileHolder.orderTextView = (TextView) convertView.findViewById(R.id.bianhao);
      chileHolder.TouzirenTextView = (TextView) convertView.findViewById(R.id.touziren);
      convertView.setTag(chileHolder);
    }else{
      chileHolder = (ChildHolder) convertView.getTag();
    }
    chileHolder.orderTextView.setText(getChild(groupPosition, childPosition).getOrderno());
    chileHolder.TouzirenTextView.setText(getChild(groupPosition, childPosition).getKhmc());
    String payMethod = getChild(groupPosition, childPosition).getPaymethod();
    // Unpaid: both buttons get the btn_yj_n background and are wired up. Each is tagged with the
    // group position so the shared handlers know which record was clicked. payMethod must not be
    // null.
    if(payMethod.equals("0")){
      chileHolder.dealStatusTextView.setText("交易未支付");
      chileHolder.cancleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_yj_n));
      chileHolder.fukuanButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_yj_n));
      chileHolder.cancleButton.setTag(groupPosition);
      chileHolder.cancleButton.setOnClickListener(cancelOrderClickListener);
      chileHolder.fukuanButton.setTag(groupPosition);
      chileHolder.fukuanButton.setOnClickListener(fukuanClickListener);
    }else if(payMethod.equals("2")){
      chileHolder.dealStatusTextView.setText("交易完成");
      chileHolder.cancleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_yj_s));
      chileHolder.fukuanButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_yj_s));
      chileHolder.cancleButton.setOnClickListener(null);
      chileHolder.fukuanButton.setTag(groupPosition);
      chileHolder.fukuanButton.setOnClickListener(null);
    }else{
      chileHolder.cancleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_yj_s));
      chileHolder.dealStatusTextView.setText("交易已取消");
      chileHolder.fukuanButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_yj_s));
      chileHolder.cancleButton.setOnClickListener(null);
      chileHolder.fukuanButton.setTag(groupPosition);
      chileHolder.fukuanButton.setOnClickListener(null);
    }
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Every group has exactly one child, so expanding any group shows its detail row.
    return 1;
  }

  @Override
  public MyDealItem getGroup(int groupPosition) {
    return mDealItems.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return mDealItems.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    GroupHolder groupHolder;
    if(convertView == null){
      groupHolder = new GroupHolder();
      convertView = mInflater.inflate(R.layout.ui_mydeal_group, null);
      groupHolder.timeTextView = (TextView) convertView.findViewById(R.id.time);
      groupHolder.titleTextView = (TextView) convertView.findViewById(R.id.product_title);
      groupHolder.jineTextView = (TextView) convertView.findViewById(R.id.jine);
      groupHolder.dealTypeTextView = (TextView) convertView.findViewById(R.id.deal_type);
      convertView.setTag(groupHolder);
    }else{
      groupHolder = (GroupHolder) convertView.getTag();
    }
    groupHolder.titleTextView.setText(getGroup(groupPosition).getBorrowtitle());
    groupHolder.jineTextView.setText(Utils.priceFormat(getGroup(groupPosition).getSmrjg()));
    // Same three-way split on the payment code as the child row; only the unpaid state is drawn in
    // the background colour.
    String payMethod = getGroup(groupPosition).getPaymethod();
    String sbTime = getGroup(groupPosition).getSbrq();
    if(payMethod.equals("0")){
      groupHolder.dealTypeTextView.setText("交易未支付");
      groupHolder.dealTypeTextView.setTextColor(mContext.getResources().getColor(R.color.background));
    }else if(payMethod.equals("2")){
      groupHolder.dealTypeTextView.setText("交易完成");
      groupHolder.dealTypeTextView.setTextColor(mContext.getResources().getColor(R.color.producttitle));
    }else{
      groupHolder.dealTypeTextView.setText("交易已取消");
      groupHolder.dealTypeTextView.setTextColor(mContext.getResources().getColor(R.color.producttitle));
    }
    // Unlike MyCapitalAdapter, the submit date is not checked. It must be non-null and at least
    // eight characters; for example, "12345678" becomes "1234-56-78".
    StringBuilder sb = new StringBuilder();
    String year = sbTime.substring(0, 4);
    String month = sbTime.substring(4, 6);
    String day = sbTime.substring(6, 8);
    sb.append(year).append("-").append(month).append("-").append(day);
    groupHolder.timeTextView.setText(sb.toString());
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are just positions, which change when the list is replaced, so they are reported as
    // unstable.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
  
  /**
   * Replaces all records. Null or empty input leaves the list empty, and the view is notified
   * either way.
   */
  public void setListData(List<MyDealItem> dealItems){
    mDealItems.clear();
    if(dealItems != null && dealItems.size() > 0){
      mDealItems.addAll(dealItems);
    }
    notifyDataSetChanged();
  }
  
  /**
   * Appends without a null check. ArrayList.addAll throws on a null list, so callers must pass a
   * list, even an empty one.
   */
  public void addListData(List<MyDealItem> dealItems){
    mDealItems.addAll(dealItems);
    notifyDataSetChanged();
  }
  
  public void clearListData(){
    mDealItems.clear();
    notifyDataSetChanged();
  }
  
  class ChildHolder{
    /**交易状态*/
    TextView dealStatusTextView;
    /**年化收益率*/
    TextView shouyilvTextView;
    /**收益*/
    TextView shouyiTextView;
    /**到期收益**/
    TextView daoqiTextView;
    /**交易编号*/
    TextView orderTextView;
    /**投资人*/
    TextView TouzirenTextView;
    /**撤销按钮所在布局**/
    LinearLayout cancleLayout;
    /**付款按钮*/
    Button fukuanButton;
    /**撤销按钮**/
    Button cancleButton;
  }
  
  class GroupHolder{
    /**日期*/
    TextView timeTextView;
    /**产品标题**/
    TextView titleTextView;
    /**产品金额*/
    TextView jineTextView;
    /**交易类型*/
    TextView dealTypeTextView;
  }
  
  /**
   * Receives the group position of the record whose pay button was clicked.
   */
  public interface PayClickListener{
    public void payClickListener(int position);
  }
  
  public PayClickListener getPayClickListener() {
    return payClickListener;
  }

  public void setPayClickListener(PayClickListener payClickListener) {
    this.payClickListener = payClickListener;
  }

  /**
   * Receives the group position of the record whose cancel button was clicked.
   */
  public interface CancleClickListener{
    public void cancleClickListner(int position);
  }
  
  public CancleClickListener getCancleClickListner() {
    return cancleClickListner;
  }

  public void setCancleClickListner(CancleClickListener cancleClickListner) {
    this.cancleClickListner = cancleClickListner;
  }
  
}
