/*
 * Builds the "more" screen: it inflates fragment_more, shows the current version name and sends
 * taps on five rows through one onClick. Three rows open MoreMessageActivity with a "which" extra
 * that names the section. One row opens the dialer with a preset number. Logout clears the stored
 * user on the application object and asks HomeActivity to switch to its home tab.
 */
package com.melberix.stock.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.MoreMessageActivity;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.utils.LogTool;
import com.melberix.stock.utils.Utils;

/***
 * 更多
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view set in onCreateView; initView looks up every row from it, so it must be assigned
     * before initView runs.
     */
    private View mView;
    private RelativeLayout mPingtaiLayout;
    private RelativeLayout mProductLayout;
    private RelativeLayout mLogoutLayout;
    private RelativeLayout mTelRelativeLayout;
    private RelativeLayout mAboutLayout;
    private TextView mVersionTextView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here and the root's layout
        // params are not resolved against the container; the fragment manager attaches the
        // returned view.
        mView = inflater.inflate(R.layout.fragment_more, null);
        initView();
        return mView;
    }

    private void initView() {
        mLogoutLayout = (RelativeLayout) mView.findViewById(R.id.logout);
        mProductLayout = (RelativeLayout) mView.findViewById(R.id.product_layout);
        mPingtaiLayout = (RelativeLayout) mView.findViewById(R.id.pingtai_layout);
        mAboutLayout = (RelativeLayout) mView.findViewById(R.id.about_layout);
        mTelRelativeLayout = (RelativeLayout) mView.findViewById(R.id.tel_layout);
        
        mVersionTextView = (TextView) mView.findViewById(R.id.new_version);
        // The version name from Utils is shown after the "当前版本" prefix, e.g. version 2.3 reads
        // "当前版本2.3".
        String localVersion = Utils.getVersionName(getActivity());
        mVersionTextView.setText("当前版本" + localVersion);

        // All five rows share this fragment as listener; onClick tells them apart by view id.
        mLogoutLayout.setOnClickListener(this);
        mProductLayout.setOnClickListener(this);
        mPingtaiLayout.setOnClickListener(this);
        mAboutLayout.setOnClickListener(this);
        mTelRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built up front, but only the three MoreMessageActivity cases use it; the dial case makes
        // its own Intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.logout:
                // Casts the application context to SApplication and the activity to HomeActivity,
                // so logout only works when hosted there; the user is deleted before the tab
                // switch.
                LogTool.i("Logout", "退出登录");
                ((SApplication) getActivity().getApplicationContext()).delUser();
                ((HomeActivity) getActivity()).setCurrentTabHome();
                break;
            case R.id.product_layout:
                // The three MoreMessageActivity cases differ only in the "which" value: "product",
                // "pingtai" or "about".
                intent.putExtra("which", "product");
                intent.setClass(getActivity(), MoreMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.pingtai_layout:
                intent.putExtra("which", "pingtai");
                intent.setClass(getActivity(), MoreMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.about_layout:
                intent.putExtra("which", "about");
                intent.setClass(getActivity(), MoreMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.tel_layout:
                // ACTION_DIAL only fills in the dialer and needs no call permission; the user
                // still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000")));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
