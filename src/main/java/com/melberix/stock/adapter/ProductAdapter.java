/*
 * Binds a list of ProductListItem records to the rows of a list view. It inflates ui_product_item
 * once per recycled row and caches the row's subviews in a ViewHolder kept as the row's tag.
 * getView parses each item's amounts, formats its time, rate, minimum purchase, total and term,
 * and picks a tag background from the category name. It then calls one of four helpers to set the
 * button, time, progress bar and percent label. The adapter owns its backing list; setListData and
 * addListData change it and request a redraw.
 */
package com.melberix.stock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
    /**
     * Holds the subviews found once when a row is inflated, so recycled rows skip repeated
     * findViewById lookups.
     */
    class ViewHolder {
        TextView productTitle;
        TextView productTypeTxt;
        TextView timeTxt;
        TextView productMoney;
        TextView description;
        TextView productShouYi;
        TextView deadlineTxt;
        TextView precentTxt;
        Button rengouButton;
        ProgressBar progressBar;
    }

    /**
     * Owned by the adapter: setListData and addListData copy items into this list rather than
     * keeping the caller's list, and getListData hands out this same object.
     */
    private List<ProductListItem> mProducts = new ArrayList<ProductListItem>();
    private LayoutInflater mInflater;
    private Context mContext;

    public ProductAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mProducts.size();
    }

    @Override
    public ProductListItem getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item once the list is replaced
        // or extended.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder stored with
        // setTag is reused, and every view below is set again for the new position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.ui_product_item, null);
            holder.productTypeTxt = (TextView) convertView
                    .findViewById(R.id.product_type);
            holder.productTitle = (TextView) convertView
                    .findViewById(R.id.product_title);
            holder.productShouYi = (TextView) convertView
                    .findViewById(R.id.shouyi);
            holder.rengouButton = (Button) convertView.findViewById(R.id.rengou);
            holder.timeTxt = (TextView) convertView.findViewById(R.id.time);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.bar);
            holder.precentTxt = (TextView) convertView.findViewById(R.id.percent);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.productMoney = (TextView) convertView.findViewById(R.id.product_money);
            holder.deadlineTxt = (TextView) convertView.findViewById(R.id.zhouqi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String type = getItem(position).getProd_cat_name();
        String finishStatus = getItem(position).getFinishstatus();
        String status = getItem(position).getStatus();
        String time = getItem(position).getAllowinvesttime();
        String allowTime = getItem(position).getAllowtime();
        String deadlineUnit = getItem(position).getDeadlineunit();
        String isNiceProduct = getItem(position).getIs_nice_product();
        // Both amounts must be numeric strings or parseDouble throws. percent is the left amount
        // as a share of the total: borrowAmount 100000 and leftAmount 25000 give 25.0.
        double borrowAmount = Double.parseDouble(getItem(position).getBorrowamount());
        double leftAmount = Double.parseDouble(getItem(position).getLeftamount());
        double percent = leftAmount/borrowAmount * 100;
        // time is a compact yyyyMMddHHmm... string; otherwise use the separate date fields
        if(time != null && time.length() > 12){
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            String hour = time.substring(8, 10);
            String minu = time.substring(10, 12);
            holder.timeTxt.setText(year+"-"+month+"-"+day+" "+hour+":"+minu);
        }else{
            String year = getItem(position).getYear();
            String month = getItem(position).getMonth();
            String day = getItem(position).getDay();
            String hour = getItem(position).getHour();
            String minu = getItem(position).getMinu();
            holder.timeTxt.setText(year+"-"+month+"-"+day+" "+hour+":"+minu);
        }
        
        holder.productTitle.setText(getItem(position).getName());
        holder.productShouYi.setText(getItem(position).getAnnualrate()+"%");
        holder.description.setText(Utils.priceFormat(getItem(position).getMintenderedsum()) + "元起购");
        // setProgress takes an int, so the fraction is truncated: 33.7 shows as 33.
        holder.progressBar.setProgress((int)percent);
        // The total is shown in units of ten thousand: a borrow amount of 100000 becomes 10 before
        // Utils.priceFormat formats it.
        holder.productMoney.setText(Utils.priceFormat(Double.parseDouble(getItem(position).getBorrowamount())/10000)+"万元");
        // deadlineUnit must be non-null here; M selects the month suffix, D the day suffix, and
        // any other unit sets no term text.
        if(deadlineUnit.equals("M")){
        	holder.deadlineTxt.setText(getItem(position).getDeadline()+"个月");
        }else if(deadlineUnit.equals("D")){
        	holder.deadlineTxt.setText(getItem(position).getDeadline()+"天");
        }
        holder.productTypeTxt.setText(type);
        // type must be non-null here; each of the four known category names selects its own tag
        // drawable, and any other name sets no background.
        if(type.equals("小微债")){
        	holder.productTypeTxt.setBackgroundResource(R.drawable.tag_xwz_bg);
        }else if(type.equals("贷易宝")){
        	holder.productTypeTxt.setBackgroundResource(R.drawable.tag_dyb_bg);
        }else if(type.equals("建设小微债")){
        	holder.productTypeTxt.setBackgroundResource(R.drawable.tag_jsxwz_bg);
        }else if(type.equals("私募产品")){
        	holder.productTypeTxt.setBackgroundResource(R.drawable.tag_sml_bg);
        }
        

        // Products flagged 1 count as open only while status is 3 or 5. Within that case allowTime
        // 2 or 1 is checked first, and only after that does a positive left amount mean still
        // open. Any other status shows the finished state.
        if(isNiceProduct != null && isNiceProduct.equals("1")){
        		if(status != null && (status.equals("3") || status.equals("5"))){
        			if(allowTime != null && allowTime.equals("2")){
        				liJiStart(holder);
        			}else if(allowTime != null && allowTime.equals("1")){
        				qiDai(holder);
        			}else if(leftAmount > 0){
        				unFinishTouzi(holder, percent);
        			}else{
        				finishTouzi(holder);
        			}
        		}else{
        			finishTouzi(holder);
        		}
        }else{
        	// Other products check allowTime first and then the finishStatus string; the
        	// constant-first equals calls accept a null allowTime.
        	if("2".equals(allowTime)){
    			liJiStart(holder);
    		}else if("1".equals(allowTime)){
    			qiDai(holder);
    		}else if(finishStatus != null && finishStatus.equals("1-finish")){
    			finishTouzi(holder);
    		}else if(finishStatus != null && finishStatus.equals("0-unfinish")){
    			unFinishTouzi(holder, percent);
    		}
        }
        	 
        return convertView;
    }
       
    /**
     * Shares its button drawable, text colour and visibility settings with qiDai and finishTouzi
     * and differs from them only in the button label.
     */
    private void liJiStart(ViewHolder holder){
    	holder.rengouButton.setText("即将开始");
		holder.rengouButton.setBackgroundResource(R.drawable.ontline_btn_n);
		holder.rengouButton.setTextColor(mContext.getResources().getColor(R.color.background));
		holder.timeTxt.setVisibility(View.VISIBLE);
    	holder.progressBar.setVisibility(View.GONE);
        holder.precentTxt.setVisibility(View.GONE);
    }
    
    private void qiDai(ViewHolder holder){
    	holder.rengouButton.setText("敬请期待");
		holder.rengouButton.setBackgroundResource(R.drawable.ontline_btn_n);
		holder.rengouButton.setTextColor(mContext.getResources().getColor(R.color.background));
		holder.timeTxt.setVisibility(View.VISIBLE);
    	holder.progressBar.setVisibility(View.GONE);
        holder.precentTxt.setVisibility(View.GONE);
    }
    
    private void finishTouzi(ViewHolder holder){
    	holder.rengouButton.setText(R.string.end);
		holder.rengouButton.setBackgroundResource(R.drawable.ontline_btn_n);
		holder.rengouButton.setTextColor(mContext.getResources().getColor(R.color.background));
		holder.timeTxt.setVisibility(View.VISIBLE);
			
    	holder.progressBar.setVisibility(View.GONE);
        holder.precentTxt.setVisibility(View.GONE);
    }
    
    /**
     * The only state that hides the time and shows the progress bar, with its label taken from the
     * same percent that set the bar and formatted by Utils.changeDouble.
     */
    private void unFinishTouzi(ViewHolder holder, double percent){
    	holder.rengouButton.setText(R.string.rengou);
		holder.rengouButton.setBackgroundResource(R.drawable.kaihu_background);
		holder.rengouButton.setTextColor(mContext.getResources().getColor(R.color.white));
		holder.timeTxt.setVisibility(View.GONE);
		
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.precentTxt.setVisibility(View.VISIBLE);
        holder.precentTxt.setText(Utils.changeDouble(percent)+"%");
    }

    /**
     * Replaces the contents in place; a null or empty argument just clears the list, and a redraw
     * is requested either way.
     */
    public void setListData(List<ProductListItem> products) {
        mProducts.clear();
        if (products != null && products.size() > 0) {
            mProducts.addAll(products);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items; a null or empty argument changes nothing and skips the redraw.
     */
    public void addListData(List<ProductListItem> products) {
        if (products != null && !products.isEmpty()) {
            mProducts.addAll(products);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list; changes made through it appear only after
     * notifyDataSetChanged is called.
     */
    public List<ProductListItem> getListData() {
        return mProducts;
    }

    public void clearListData() {
        mProducts.clear();
        notifyDataSetChanged();
    }
}
