/*
 * Shows a list of capital-change records in an Android list. Each row gives the amount before the
 * change, the amount of the change, the amount after it, the change type and the transaction date.
 * Callers feed rows through setListData, addListData and clearListData, which edit the one backing
 * list and then notify the view. getView reads that list by position and reuses row views through
 * a holder kept in the view's tag.
 */
package com.melberix.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.model.CapitalInfoItem;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyCapitalAdapter extends BaseAdapter {
  
  /**
   * Backing list for every row. It is created once and is only cleared or appended to, so
   * getListData hands out this same live list.
   */
  private List<CapitalInfoItem> mCapitalInfoItems = new ArrayList<CapitalInfoItem>();
  private LayoutInflater mInflater;
  
  public MyCapitalAdapter(Context context) {
    mInflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return mCapitalInfoItems.size();
  }

  @Override
  public CapitalInfoItem getItem(int position) {
    return mCapitalInfoItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A new view is inflated and its text views are looked up once. A recycled view brings its
    // holder back through the tag set below.
    if(convertView == null){
      holder = new ViewHolder();
      convertView = mInflater.inflate(R.layout.ui_mycapital_item, null);
      holder.lastAmountTextView = (TextView) convertView.findViewById(R.id.biandongqian);
      holder.confirmedAmountTextView = (TextView) convertView.findViewById(R.id.fasheng);
      holder.afterAmountTextView = (TextView) convertView.findViewById(R.id.biandonghou);
      holder.specificationTextView = (TextView) convertView.findViewById(R.id.specification);
      holder.timeTextView = (TextView) convertView.findViewById(R.id.time);
      convertView.setTag(holder);
    }else{
      holder = (ViewHolder) convertView.getTag();
    }
    // An empty before-amount shows "0" instead of being formatted, and the value must not be null
    // because equals is called on it. The after-amount follows the same rule, while the change
    // amount is always formatted.
    holder.lastAmountTextView.setText(getItem(position).getLastamount().equals("") ? "0" : Utils.priceFormat(getItem(position).getLastamount()));
    holder.confirmedAmountTextView.setText(Utils.priceFormat(getItem(position).getConfirmedamount()));
    holder.afterAmountTextView.setText(getItem(position).getAfteramount().equals("") ? "0" : Utils.priceFormat(getItem(position).getAfteramount()));
    holder.specificationTextView.setText(getItem(position).getSpecification());
    String time = getItem(position).getTransactiondate();
    String yearString = "";
    String monthString = "";
    String dayString = "";
    // The date is read as at least eight characters, split four, two and two, so "12345678" shows
    // as "1234-56-78". A shorter non-empty string makes substring throw.
    if(time != null && !time.equals("")){
      yearString = time.substring(0, 4);
      monthString = time.substring(4, 6);
      dayString = time.substring(6, 8);
    }
    
    // With a null or empty date the three parts stay empty, so the row shows just "--".
    StringBuilder sb = new StringBuilder();
    sb.append(yearString).append("-").append(monthString).append("-").append(dayString);
    holder.timeTextView.setText(sb.toString());
    return convertView;
  }
  
  /**
   * Replaces the rows. A null or empty list leaves the adapter empty, and the view is notified
   * either way.
   */
  public void setListData(List<CapitalInfoItem> capitalInfoItems){
    mCapitalInfoItems.clear();
    if(capitalInfoItems != null && capitalInfoItems.size() > 0){
      mCapitalInfoItems.addAll(capitalInfoItems);
    }
    notifyDataSetChanged();
  }
  
  /**
   * Appends after the current rows. Null or empty input adds nothing but still notifies the view.
   */
  public void addListData(List<CapitalInfoItem> capitalInfoItems){
    if(capitalInfoItems != null && capitalInfoItems.size() > 0){
      mCapitalInfoItems.addAll(capitalInfoItems);
    }
    notifyDataSetChanged();
  }
  
  public List<CapitalInfoItem> getListData(){
    return mCapitalInfoItems;
  }
  
  public void clearListData(){
    mCapitalInfoItems.clear();
    notifyDataSetChanged();
  }
  
  class ViewHolder{
    /**变动前*/
    TextView lastAmountTextView;
    /**发生金额*/
    TextView confirmedAmountTextView;
    /**变动后**/
    TextView afterAmountTextView;
    /**变动类型*/
    TextView specificationTextView;
    /**交易日期**/
    TextView timeTextView;
  }

}
