/*
 * Runs a five-question risk questionnaire: each radio group's choice becomes an answer value from
 * 1 to 4, and the submit button posts all five values with the current user's customer number.
 * Answer fields start at 0 and stay 0 until a choice is made, which is how submission detects
 * unanswered questions. When the activity is opened with the "from" extra equal to "register", the
 * returned point is shown in a full-screen popup. Otherwise the point goes back to the caller as
 * the "point" result and the activity finishes. A point of 80 or more also triggers a second
 * request through sendApplyRightRequest.
 */
package com.melberix.stock.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.ApplyRightResponse;
import com.melberix.stock.model.RiskResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Value of the "from" intent extra, or null when the caller did not supply it.
	 */
	private String mFrom;

	private User mUser;

	private RadioGroup mQuestion1Group;
	private RadioGroup mQuestion2Group;
	private RadioGroup mQuestion3Group;
	private RadioGroup mQuestion4Group;
	private RadioGroup mQuestion5Group;

	private RadioButton mAnswer11Button;
	private RadioButton mAnswer12Button;
	private RadioButton mAnswer13Button;
	private RadioButton mAnswer14Button;

	private RadioButton mAnswer21Button;
	private RadioButton mAnswer22Button;
	private RadioButton mAnswer23Button;
	private RadioButton mAnswer24Button;

	private RadioButton mAnswer31Button;
	private RadioButton mAnswer32Button;
	private RadioButton mAnswer33Button;
	private RadioButton mAnswer34Button;

	private RadioButton mAnswer41Button;
	private RadioButton mAnswer42Button;
	private RadioButton mAnswer43Button;
	private RadioButton mAnswer44Button;

	private RadioButton mAnswer51Button;
	private RadioButton mAnswer52Button;
	private RadioButton mAnswer53Button;
	private RadioButton mAnswer54Button;

	/**
	 * Each list holds one group's buttons in scoring order, so the button at index i scores i + 1.
	 */
	private List<RadioButton> mQuestion1 = new ArrayList<RadioButton>();
	private List<RadioButton> mQuestion2 = new ArrayList<RadioButton>();
	private List<RadioButton> mQuestion3 = new ArrayList<RadioButton>();
	private List<RadioButton> mQuestion4 = new ArrayList<RadioButton>();
	private List<RadioButton> mQuestion5 = new ArrayList<RadioButton>();

	/**
	 * Selected score per question, from 1 to 4, with 0 meaning no choice yet.
	 */
	private int mAnswer1;
	private int mAnswer2;
	private int mAnswer3;
	private int mAnswer4;
	private int mAnswer5;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);

		setCustomContentView(R.layout.activity_question, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, "风险问卷调查");
		showRightTextView(true, "提交");

		initData();
		initView();
	}

	@Override
	protected void onRightTextViewClick() {
		// Any 0 means that question is still unanswered, so nothing is sent until all five have a
		// choice.
		if (mAnswer1 == 0 || mAnswer2 == 0 || mAnswer3 == 0 || mAnswer4 == 0 || mAnswer5 == 0) {
			Toast.makeText(getApplicationContext(), "请选择", Toast.LENGTH_SHORT).show();
		} else {
			sendQuestionRequest();
		}
	}

	@Override
	protected void onLeftIconClick() {
		// Back always goes to HomeActivity and finishes this screen, rather than returning to
		// whichever screen started it.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(intent);
		finish();
	}

	private void initData() {
		mFrom = getIntent().getStringExtra("from");
	}

	private void initView() {
		mQuestion1Group = (RadioGroup) findViewById(R.id.question1);
		mQuestion2Group = (RadioGroup) findViewById(R.id.question2);
		mQuestion3Group = (RadioGroup) findViewById(R.id.question3);
		mQuestion4Group = (RadioGroup) findViewById(R.id.question4);
		mQuestion5Group = (RadioGroup) findViewById(R.id.question5);

		mAnswer11Button = (RadioButton) findViewById(R.id.question1_answer1);
		mAnswer12Button = (RadioButton) findViewById(R.id.question1_answer2);
		mAnswer13Button = (RadioButton) findViewById(R.id.question1_answer3);
		mAnswer14Button = (RadioButton) findViewById(R.id.question1_answer4);
		// Added in reverse, so question1_answer1 lands at index 3 and scores 4, while
		// question1_answer4 scores 1.
		mQuestion1.add(mAnswer14Button);// 1-4
		mQuestion1.add(mAnswer13Button);// 1-3
		mQuestion1.add(mAnswer12Button);// 1-2
		mQuestion1.add(mAnswer11Button);// 1-1

		mAnswer21Button = (RadioButton) findViewById(R.id.question2_answer1);
		mAnswer22Button = (RadioButton) findViewById(R.id.question2_answer2);
		mAnswer23Button = (RadioButton) findViewById(R.id.question2_answer3);
		mAnswer24Button = (RadioButton) findViewById(R.id.question2_answer4);
		// Natural order here, so question2_answer1 scores 1 and question2_answer4 scores 4;
		// questions 3 and 4 follow the same pattern.
		mQuestion2.add(mAnswer21Button);// 2-1
		mQuestion2.add(mAnswer22Button);// 2-2
		mQuestion2.add(mAnswer23Button);// 2-3
		mQuestion2.add(mAnswer24Button);// 2-4

		mAnswer31Button = (RadioButton) findViewById(R.id.question3_answer1);
		mAnswer32Button = (RadioButton) findViewById(R.id.question3_answer2);
		mAnswer33Button = (RadioButton) findViewById(R.id.question3_answer3);
		mAnswer34Button = (RadioButton) findViewById(R.id.question3_answer4);
		mQuestion3.add(mAnswer31Button);// 3-1
		mQuestion3.add(mAnswer32Button);// 3-2
		mQuestion3.add(mAnswer33Button);// 3-3
		mQuestion3.add(mAnswer34Button);// 3-4

		mAnswer41Button = (RadioButton) findViewById(R.id.question4_answer1);
		mAnswer42Button = (RadioButton) findViewById(R.id.question4_answer2);
		mAnswer43Button = (RadioButton) findViewById(R.id.question4_answer3);
		mAnswer44Button = (RadioButton) findViewById(R.id.question4_answer4);
		mQuestion4.add(mAnswer41Button);// 4-1
		mQuestion4.add(mAnswer42Button);// 4-2
		mQuestion4.add(mAnswer43Button);// 4-3
		mQuestion4.add(mAnswer44Button);// 4-4

		mAnswer51Button = (RadioButton) findViewById(R.id.question5_answer1);
		mAnswer52Button = (RadioButton) findViewById(R.id.question5_answer2);
		mAnswer53Button = (RadioButton) findViewById(R.id.question5_answer3);
		mAnswer54Button = (RadioButton) findViewById(R.id.question5_answer4);
		// Reversed like question 1, so question5_answer1 scores 4.
		mQuestion5.add(mAnswer54Button);// 5-4
		mQuestion5.add(mAnswer53Button);// 5-3
		mQuestion5.add(mAnswer52Button);// 5-2
		mQuestion5.add(mAnswer51Button);// 5-1

		mQuestion1Group.setOnCheckedChangeListener(this);
		mQuestion2Group.setOnCheckedChangeListener(this);
		mQuestion3Group.setOnCheckedChangeListener(this);
		mQuestion4Group.setOnCheckedChangeListener(this);
		mQuestion5Group.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Dispatches on the group that changed and stores the position of the checked button, plus
		// one, as that question's score.
		switch (group.getId()) {
		case R.id.question1:
			// If no button matches, as with the -1 that clearCheck reports, the stored score is
			// left unchanged.
			for (int i = 0; i < 4; i++) {
				if (mQuestion1.get(i).getId() == checkedId) {
					mAnswer1 = i + 1;
				}
			}
			break;
		case R.id.question2:
			for (int i = 0; i < 4; i++) {
				if (mQuestion2.get(i).getId() == checkedId) {
					mAnswer2 = i + 1;
				}
			}
			break;
		case R.id.question3:
			for (int i = 0; i < 4; i++) {
				if (mQuestion3.get(i).getId() == checkedId) {
					mAnswer3 = i + 1;
				}
			}
			break;
		case R.id.question4:
			for (int i = 0; i < 4; i++) {
				if (mQuestion4.get(i).getId() == checkedId) {
					mAnswer4 = i + 1;
				}
			}
			break;
		case R.id.question5:
			for (int i = 0; i < 4; i++) {
				if (mQuestion5.get(i).getId() == checkedId) {
					mAnswer5 = i + 1;
				}
			}
			break;
		}
	}

	/**
	 * Parses the point with Integer.parseInt, so a non-numeric point throws NumberFormatException
	 * before the popup is built.
	 */
	private void initPoint(String point) {
		int pointInt = Integer.parseInt(point);

		View view = LayoutInflater.from(this).inflate(R.layout.ui_question_hint, null);

		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// mAnswer31Button only supplies the window the popup attaches to; the popup itself is
		// centred and fills the screen.
		popupWindow.showAtLocation(mAnswer31Button, Gravity.CENTER, 0, 0);

		TextView sureTextView = (TextView) view.findViewById(R.id.sure);
		TextView scoreTextView = (TextView) view.findViewById(R.id.score);
		TextView zhuyiTextView = (TextView) view.findViewById(R.id.zhuyi);

		scoreTextView.setText(point + "分");

		// A point of 80 hides the zhuyi text and offers "确定"; a point of 79 shows it and offers
		// "重新评测".
		if (pointInt >= 80) {
			zhuyiTextView.setVisibility(View.GONE);
			sureTextView.setText("确定");
		} else {
			zhuyiTextView.setVisibility(View.VISIBLE);
			sureTextView.setText("重新评测");
		}

		sureTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

				String text = ((TextView) v).getText().toString();

				// The action is chosen by the button's label, so these strings must match the ones
				// set above exactly.
				if (text.equals("确定")) {
					finish();
				} else if (text.equals("重新评测")) {
					mQuestion1Group.clearCheck();
					mQuestion2Group.clearCheck();
					mQuestion3Group.clearCheck();
					mQuestion4Group.clearCheck();
					mQuestion5Group.clearCheck();

					// clearCheck leaves the scores untouched because its -1 id matches no button,
					// so they are zeroed here; this makes the submit check demand fresh answers.
					mAnswer1 = 0;
					mAnswer2 = 0;
					mAnswer3 = 0;
					mAnswer4 = 0;
					mAnswer5 = 0;
				}
			}
		});
	}

	/**
	 * Shows progress, then posts the five scores with the customer number and app version; the
	 * result is handled asynchronously in onSuccess.
	 */
	private void sendQuestionRequest() {
		showProgress();

		// The user is read again from the application on each request instead of being cached from
		// earlier.
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();

		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				QuestionActivity.this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getRiskParams(Constants.RISK_ESTIMATE_METHOD, Constants.VERSION_1_0, mUser.getCustomerno(),
						mAnswer1, mAnswer2, mAnswer3, mAnswer4,
						mAnswer5, Utils.getVersionName(this)),
				new BaseHttpResponseHandler<RiskResponse>(RiskResponse.class) {

					@Override
					protected void onSuccess(int statusCode, RiskResponse riskResponse) {
						super.onSuccess(statusCode, riskResponse);

						if (mFrom != null && mFrom.equals("register")) {
							// Reads the point from the first item, so the payload must contain at
							// least one item.
							initPoint(riskResponse.getPayload().getItems().get(0).getPoint());
						} else {
							Intent intent = new Intent();
							intent.putExtra("point", riskResponse.getPayload().getItems().get(0).getPoint());
							setResult(Activity.RESULT_OK, intent);
							finish();
						}

						// Runs after either branch above, including the one that has already
						// called finish, so a point of 80 or more still sends the follow-up
						// request.
						if (Integer.parseInt(riskResponse.getPayload().getItems().get(0).getPoint()) >= 80) {
							sendApplyRightRequest();
						}
					}

					// This and the other error overrides only delegate to BaseHttpResponseHandler,
					// so error handling is whatever the base class does.
					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						super.onHttpError(errorCode, errorMsg);
					}
				});
	}

	/**
	 * Posts the apply-right request with the user's name, password, the fixed value "21", customer
	 * number and app version; it takes the application as its context.
	 */
	private void sendApplyRightRequest() {

		mUser = ((SApplication) getApplicationContext()).getCurrentUser();

		AsyncHttpClient client = new AsyncHttpClient();

		client.post(
				QuestionActivity.this.getApplication(),
				Constants.REQUEST_LIST,
				RequestParamsHelper.getApplyRightParams(Constants.APPLY_RIGHT_METHOD, Constants.VERSION_1_0,
						mUser.getUsername(), mUser.getPassword(), "21", mUser.getCustomerno(),
						Utils.getVersionName(this)),
				new BaseHttpResponseHandler<ApplyRightResponse>(ApplyRightResponse.class) {

					// The overrides only call the base handler, so a successful response changes
					// nothing on this screen.
					@Override
					protected void onSuccess(int statusCode, ApplyRightResponse applyRightResponse) {
						super.onSuccess(statusCode, applyRightResponse);
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						super.onHttpError(errorCode, errorMsg);
					}
				});
	}
}
