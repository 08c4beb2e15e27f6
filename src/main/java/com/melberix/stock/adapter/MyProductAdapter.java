/*
 * Shows a list of held products in an Android list: title, term, yearly rate, a guarantee field, a
 * status label, and the bought and current amounts. Callers replace, append to or clear the one
 * backing list. getView maps each row's codes to display text and reuses row views through a
 * holder kept in the view's tag.
 */
package com.melberix.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.model.MyProductItem;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyProductAdapter extends BaseAdapter {
  
    private List<MyProductItem> mMyProductItems = new ArrayList<MyProductItem>();
    private LayoutInflater mInflater ;
    
    public MyProductAdapter(Context mContext){
      this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
      return mMyProductItems.size();
    }

    @Override
    public MyProductItem getItem(int position) {
      return mMyProductItems.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // The holder is created and views are looked up only for a new view; recycled views reuse
      // theirs.
      if(convertView == null){
        holder = new ViewHolder();
        convertView= mInflater.inflate(R.layout.ui_my_product_item, null);
        holder.titleNameTextView = (TextView) convertView.findViewById(R.id.product_title);
        holder.shouyiTextView = (TextView) convertView.findViewById(R.id.shouyi);
        holder.zhouqiTextView = (TextView) convertView.findViewById(R.id.zhouqi);
        holder.danbaoTextView = (TextView) convertView.findViewById(R.id.isDanbao);
        holder.statusTextView = (TextView) convertView.findViewById(R.id.status);
        holder.jineTextView = (TextView) convertView.findViewById(R.id.product_money);
        holder.realJineTextView = (TextView) convertView.findViewById(R.id.real_product_money);
        convertView.setTag(holder);
      }else{
        holder = (ViewHolder) convertView.getTag();
      }
      // The term gets a unit suffix from the code, "M" for months and "D" for days, so deadline 6
      // with "M" shows "6个月". Other codes set no text, and the unit must not be null.
      String deadlineUnit = getItem(position).getDeadlineunit();
      if(deadlineUnit.equals("M")){
        holder.zhouqiTextView.setText(getItem(position).getDeadline() + "个月");
      }else if(deadlineUnit.equals("D")){
        holder.zhouqiTextView.setText(getItem(position).getDeadline() + "天");
      }
      
      // Maps check tags "1" to "12" to a status label. The tests are separate ifs, but the codes
      // are distinct, so at most one matches. Any other code leaves the label empty, and the tag
      // must not be null.
      String statusTagString = getItem(position).getChecktag();
      String status = "";
      if(statusTagString.equals("1")){
        status = "募集中";
      }
      if(statusTagString.equals("2")){
        status = "禁止转让";
      }
      if(statusTagString.equals("3")){
        status = "待成交确认中";
      }
      if(statusTagString.equals("4")){
        status = "转让确认中";
      }
      if(statusTagString.equals("5")){
        status = "t+n转让";
      }
      if(statusTagString.equals("6")){
        status = "锁定期";
      }
      if(statusTagString.equals("7")){
        status = "可以转让";
      }
      if(statusTagString.equals("8")){
        status = "撤单";
      }
      if(statusTagString.equals("9")){
        status = "已转让";
      }
      if(statusTagString.equals("10")){
        status = "转让冻结";
      }
      if(statusTagString.equals("11")){
        status = "竞拍已发布";
      }
      if(statusTagString.equals("12")){
        status = "竞拍已转让";
      }
      holder.statusTextView.setText(status);
      holder.danbaoTextView.setText(getItem(position).getCreditstatus());
      holder.titleNameTextView.setText(getItem(position).getBorrowtitle());
      // The rate is shown as is with a percent sign appended, so "8.5" shows as "8.5%".
      holder.shouyiTextView.setText(getItem(position).getAnnualrate() + "%");
      holder.jineTextView.setText(Utils.priceFormat(getItem(position).getInvestamount()));
      // The bought amount and the amount after transfer both go through Utils.priceFormat.
      holder.realJineTextView.setText(Utils.priceFormat(getItem(position).getRealamount()));
      return convertView;
    }
    
    /**
     * Replaces the rows. Null or empty input empties the list, and the view is always notified.
     */
    public void setListData(List<MyProductItem> myProductItems){
        mMyProductItems.clear();
        if(myProductItems != null && myProductItems.size() > 0){
          mMyProductItems.addAll(myProductItems);
        }
        notifyDataSetChanged();
    }
    
    /**
     * Appends and notifies only for non-empty input, so a null or empty page changes nothing and
     * triggers no redraw.
     */
    public void addListData(List<MyProductItem> myProductItems){
        if(myProductItems != null && myProductItems.size() > 0){
          mMyProductItems.addAll(myProductItems);
          notifyDataSetChanged();
        }
    }
    
    public void clearListData(){
      mMyProductItems.clear();
      notifyDataSetChanged();
    }
    
    class ViewHolder{
      /**产品标题**/
      TextView titleNameTextView;
      /**周期**/
      TextView zhouqiTextView;
      /**收益**/
      TextView shouyiTextView;
      /**是否担保*/
      TextView danbaoTextView;
      /**理财状态**/
      TextView statusTextView;
      /**购买时金额*/
      TextView jineTextView;
      /**转让后实际金额*/
      TextView realJineTextView;
    }

}
