/*
 * Builds the app's main screen, which shows a question-and-answer sample, three hot stocks, four
 * product cards and an ad banner, and loads their data in the background. LoadMainTabTask gets a
 * reference to this activity, fetchIndex makes the GET request, parseIndex turns the JSON into a
 * map of lists, and the update methods write those lists into the views. The slot arrays and
 * questionId keep the identifiers of what is on screen, so the click listeners built in onCreate
 * can open the matching item. onCreate must bind every view before loadData runs, and the back key
 * opens an exit dialog guarded by exitDialogShowing.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.CommentInfo;
import com.ixdatro.model.ContactInfo;
import com.ixdatro.model.ProductInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.AsyncImageView;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBar.OnActionBarListener;
import com.ixdatro.widget.MyActionBarItem.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen of the app. Displays all sections for the main screen.
 */
public class MainTabActivity extends BaseActivity {
    /**
     * Clickable section headers: the question, hot stock and service headers open their full
     * lists.
     */
    LinearLayout layoutTop;
    LinearLayout layoutMiddle;
    LinearLayout layoutBottom;
    /**
     * Created on the thread that runs onCreate, so posted work runs on the UI thread.
     */
    Handler handler = new Handler();

    ImageView adImage = null;
    TextView problemCountText = null;
    TextView submitHintText = null;
    ImageButton refreshButton = null;
    Button submitButton = null;
    TextView questionText = null;
    TextView expertNameText = null;
    TextView replyTimeText = null;
    LinearLayout navLayout1 = null;
    LinearLayout navLayout2 = null;
    LinearLayout navLayout3 = null;
    LinearLayout navLayout4 = null;
    LinearLayout navLayout5 = null;
    LinearLayout navLayout6 = null;
    LinearLayout navLayout7 = null;
    LinearLayout navLayout8 = null;
    TextView hotStockName1 = null;
    TextView hotStockName2 = null;
    TextView hotStockName3 = null;
    ImageView hotStockTrend1 = null;
    ImageView hotStockTrend2 = null;
    ImageView hotStockTrend3 = null;

    AsyncImageView productImage1 = null;
    AsyncImageView productImage2 = null;
    AsyncImageView productImage3 = null;
    AsyncImageView productImage4 = null;
    TextView productName1 = null;
    TextView productName2 = null;
    TextView productName3 = null;
    TextView productName4 = null;
    TextView productCompany1 = null;
    TextView productCompany2 = null;
    TextView productCompany3 = null;
    TextView productCompany4 = null;

    ProgressBar loadingBar1 = null;
    ProgressBar loadingBar2 = null;
    ProgressBar loadingBar3 = null;

    /**
     * ID of the question shown in the sample frame; updateTickerText sets it from the first entry
     * of the ASKS list.
     */
    String questionId = "";
    /**
     * Arrays indexed by hot-stock slot 0 to 2, matching stock_layout_1 to stock_layout_3.
     * updateHotStocks fills them, and a slot keeps its earlier value when the new list is too
     * short to reach it.
     */
    String[] hotStockCodes = { "", "", "" };
    String[] hotStockPrefixes = { "", "", "" };
    String[] hotStockNames = { "", "", "" };
    /**
     * Product IDs for card slots 0 to 3, filled by updateProducts in the order of the PROS list.
     */
    String[] productIds = { "", "", "", "" };

    List dataList = null;

    String adLink = "";
    String questionCount = "";
    List questionList = new ArrayList();
    List hotStockList = new ArrayList();
    List productList = new ArrayList();
    ScrollView scrollView;

    /**
     * Set to true once confirmExit shows its dialog, so a second back press is not stopped here
     * while the dialog is up.
     */
    boolean exitDialogShowing = false;
    String cachedText = "";

    /**
     * Built from this activity and attached to the action bar in onCreate.
     */
    private OnActionBarListener actionBarListener = new MainTabActionListener(
            this);

    /**
     * Starts the first load from onCreate. The only difference from reload is the boolean flag
     * passed to LoadMainTabTask.
     */
    private void loadData() {
        new LoadMainTabTask(this, this, true).execute();
    }

    /**
     * Example: a count of 12 gives the text "已有12个问题在这里解决".
     */
    void updatePendingCount(int count) {
        problemCountText.setText("已有" + count + "个问题在这里解决");
    }

    /**
     * Records an analytics event, then opens the chosen link with an ACTION_VIEW intent.
     */
    void openAdLink(String link) {
        MobclickAgent.onEvent(this, "action_main_ad_click");
        // Web links are replaced by the configured ad link when one is set
        String linkUrl = adLink != null && !"".equals(adLink)
                && (link.substring(0, 7).equalsIgnoreCase("http://")
                || link.substring(0, 8).equalsIgnoreCase("https://")) ? adLink
                : link;

        // If the chosen URL cannot be parsed, the link that was passed in is parsed instead.
        Uri uri = null;
        try {
            uri = Uri.parse(linkUrl);
        } catch (Exception err) {
            uri = Uri.parse(link);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Reads only the first entry, so the list must not be empty. The ContactInfo fields hold the
     * values parseIndex stored in them: name is the question ID, city is the question text, phone
     * is PRONAME (shown as the expert) and mobile is the answer time.
     */
    void updateTickerText(List list) {
        ContactInfo info = (ContactInfo) list.get(0);
        questionId = info.getName();
        questionText.setText(info.getCity());
        expertNameText.setText("解答专家: " + info.getPhone());
        replyTimeText.setText("回复时间: " + info.getMobile());
    }

    /**
     * Parses the index response, a JSON array of objects, into a map. TIMG and SNUM are stored as
     * strings, and ASKS, HOTS and PROS are stored as lists of ContactInfo, CommentInfo and
     * ProductInfo. Returns null when data is null or when any JSON step fails, such as a missing
     * key or a field that is not valid JSON. It returns an empty map when the array is empty.
     */
    @SuppressWarnings("rawtypes")
    Map parseIndex(String data) {
        Map map = null;
        JSONArray dataArray;
        JSONArray array;
        JSONArray hotArray;
        JSONArray proArray;
        try {
            if (data != null) {
                array = new JSONArray(data);
                map = new HashMap();
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    // Every element writes the same keys, so when the array has several objects
                    // the last one's values are the ones kept.
                    JSONObject object = array.getJSONObject(i);
                    map.put("TIMG", object.getString("TIMG"));
                    map.put("SNUM", object.getString("SNUM"));

                    // Each list field is itself a JSON array stored as a string, so it is read as
                    // a string and then parsed again.
                    data = object.getString("ASKS");
                    dataArray = new JSONArray(data);
                    List list = new ArrayList();
                    int askCount = dataArray.length();
                    for (int j = 0; j < askCount; j++) {
                        JSONObject obj = dataArray.getJSONObject(j);
                        ContactInfo info = new ContactInfo();
                        info.setName(obj.getString("ID"));
                        info.setCity(obj.getString("QUESTION"));
                        info.setPhone(obj.getString("PRONAME"));
                        // ANSWER goes into the province field, which updateTickerText does not
                        // display.
                        info.setProvince(obj.getString("ANSWER"));
                        info.setMobile(obj.getString("ANSWERTIME"));
                        list.add(info);
                    }
                    map.put("ASKS", list);

                    String hots = object.getString("HOTS");
                    list = new ArrayList();
                    hotArray = new JSONArray(hots);
                    int hotCount = hotArray.length();
                    for (int j = 0; j < hotCount; j++) {
                        JSONObject obj = hotArray.getJSONObject(j);
                        CommentInfo info = new CommentInfo();
                        info.setPrefix(obj.getString("PREFIX"));
                        info.setCode(obj.getString("CODE"));
                        info.setName(obj.getString("NAME"));
                        info.setIsRise(obj.getString("ISRISE"));
                        list.add(info);
                    }
                    map.put("HOTS", list);

                    String products = object.getString("PROS");
                    list = new ArrayList();
                    proArray = new JSONArray(products);
                    int proCount = proArray.length();
                    for (int j = 0; j < proCount; j++) {
                        JSONObject obj = proArray.getJSONObject(j);
                        ProductInfo info = new ProductInfo();
                        info.setId(obj.getString("PRO_ID"));
                        info.setName(obj.getString("PRO_NAME"));
                        info.setCompanySubname(obj.getString("COMPANY_SUBNAME"));
                        info.setPhoto(obj.getString("PRO_PHOTO"));
                        info.setTitle(obj.getString("PRO_TITLE"));
                        info.setGoodAt(obj.getString("PRO_GOODAT"));
                        list.add(info);
                    }
                    map.put("PROS", list);
                }
            }
        } catch (JSONException err) {
            err.printStackTrace();
            // A failure partway through throws away any keys already added, so callers get either
            // a complete map or null.
            map = null;
        }

        return map;
    }

    /**
     * Starts a fresh load with the flag set to false, the opposite of loadData.
     */
    final void reload() {
        new LoadMainTabTask(this, this, false).execute();
    }

    /**
     * Fills up to three slots from the list. A slot is written only when the list reaches that
     * index and the entry there is not null, and any entries past the third are ignored. An ISRISE
     * value of exactly "1" shows the up arrow. Any other value shows the down arrow.
     */
    void updateHotStocks(List list) {
        if (list == null) {
            return;
        }

        if (list.size() > 0 && list.get(0) != null) {
            hotStockCodes[0] = ((CommentInfo) list.get(0)).getCode();
            hotStockPrefixes[0] = ((CommentInfo) list.get(0)).getPrefix();
            hotStockNames[0] = ((CommentInfo) list.get(0)).getName();
            hotStockName1.setText(((CommentInfo) list.get(0)).getName());
            hotStockTrend1
                    .setImageResource(((CommentInfo) list.get(0)).getIsRise().equals(
                            "1") ? R.drawable.stock_trend_up
                            : R.drawable.stock_trend_down);
        }

        if (list.size() > 1 && list.get(1) != null) {
            hotStockCodes[1] = ((CommentInfo) list.get(1)).getCode();
            hotStockPrefixes[1] = ((CommentInfo) list.get(1)).getPrefix();
            hotStockNames[1] = ((CommentInfo) list.get(1)).getName();
            hotStockName2.setText(((CommentInfo) list.get(1)).getName());
            hotStockTrend2
                    .setImageResource(((CommentInfo) list.get(1)).getIsRise().equals(
                            "1") ? R.drawable.stock_trend_up
                            : R.drawable.stock_trend_down);
        }

        if (list.size() > 2 && list.get(2) != null) {
            hotStockCodes[2] = ((CommentInfo) list.get(2)).getCode();
            hotStockPrefixes[2] = ((CommentInfo) list.get(2)).getPrefix();
            hotStockNames[2] = ((CommentInfo) list.get(2)).getName();
            hotStockName3.setText(((CommentInfo) list.get(2)).getName());
            hotStockTrend3
                    .setImageResource(((CommentInfo) list.get(2)).getIsRise().equals(
                            "1") ? R.drawable.stock_trend_up
                            : R.drawable.stock_trend_down);
        }
    }

    /**
     * The positive, negative, dismiss and cancel listeners each get this activity. The flag is set
     * after show, so it is true while the dialog is on screen.
     */
    private void confirmExit() {
        Dialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定要退出问股吗?")
                .setPositiveButton("确定", new ExitPositiveListener(this))
                .setNegativeButton("取消", new DismissClickListener(this))
                .create();

        dialog.setOnDismissListener(new DismissListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.show();
        exitDialogShowing = true;
    }

    /**
     * The list must hold at least four ProductInfo entries, or get throws
     * IndexOutOfBoundsException. Entry i fills card i+1 and productIds[i]. The photo URL goes to
     * AsyncImageView.setUrl, and the company subname is shown after the "机构: " label.
     */
    final void updateProducts(List list) {
        productIds[0] = ((ProductInfo) list.get(0)).getId();
        productIds[1] = ((ProductInfo) list.get(1)).getId();
        productIds[2] = ((ProductInfo) list.get(2)).getId();
        productIds[3] = ((ProductInfo) list.get(3)).getId();
        productImage1.setUrl(((ProductInfo) list.get(0)).getPhoto());
        productImage2.setUrl(((ProductInfo) list.get(1)).getPhoto());
        productImage3.setUrl(((ProductInfo) list.get(2)).getPhoto());
        productImage4.setUrl(((ProductInfo) list.get(3)).getPhoto());
        productName1.setText(((ProductInfo) list.get(0)).getName());
        productName2.setText(((ProductInfo) list.get(1)).getName());
        productName3.setText(((ProductInfo) list.get(2)).getName());
        productName4.setText(((ProductInfo) list.get(3)).getName());
        productCompany1.setText("机构: " + ((ProductInfo) list.get(0)).getCompanySubname());
        productCompany2.setText("机构: " + ((ProductInfo) list.get(1)).getCompanySubname());
        productCompany3.setText("机构: " + ((ProductInfo) list.get(2)).getCompanySubname());
        productCompany4.setText("机构: " + ((ProductInfo) list.get(3)).getCompanySubname());
    }

    /**
     * Returns the result of the GET request. Example: account "abc"
     * requests .../app.index?cid=abc.
     */
    final String fetchIndex() {
        String url = "http://api.stockapp.example/app.index";
        // The account from AppUtils is added to the query string as it is, with no URL encoding.
        String param = "cid=" + AppUtils.getAccount(this);
        url += "?" + param;

        return HttpUtils.httpGet(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout has to be set before any findViewById call below, or those calls find
        // nothing.
        setContentLayout(R.layout.main_tab_activity);
        addActionBarItem(Type.Search, R.id.action_bar_item_search);
        addActionBarItem(Type.Refresh, R.id.action_bar_item_refresh);

        setTitle("问股 - 股票咨询室");
        MyActionBar actionBar = getMyActionBar();
        actionBar.getHomeButton().setVisibility(View.GONE);
        actionBar.setOnActionBarListener(actionBarListener);

        problemCountText = (TextView) findViewById(R.id.problem_count);
        // Starts blank until updatePendingCount writes the count.
        problemCountText.setText("");

        submitHintText = (TextView) findViewById(R.id.submit_hint);
        refreshButton = (ImageButton) findViewById(R.id.refresh);
        submitButton = (Button) findViewById(R.id.submit_btn);
        questionText = (TextView) findViewById(R.id.sample_question);
        expertNameText = (TextView) findViewById(R.id.expert_name);
        replyTimeText = (TextView) findViewById(R.id.reply_time);
        hotStockName1 = (TextView) findViewById(R.id.stock_name_1);
        hotStockName2 = (TextView) findViewById(R.id.stock_name_2);
        hotStockName3 = (TextView) findViewById(R.id.stock_name_3);
        hotStockTrend1 = (ImageView) findViewById(R.id.stock_trend_1);
        hotStockTrend2 = (ImageView) findViewById(R.id.stock_trend_2);
        hotStockTrend3 = (ImageView) findViewById(R.id.stock_trend_3);
        productImage1 = (AsyncImageView) findViewById(R.id.pro_logo_1);
        productImage2 = (AsyncImageView) findViewById(R.id.pro_logo_2);
        productImage3 = (AsyncImageView) findViewById(R.id.pro_logo_3);
        productImage4 = (AsyncImageView) findViewById(R.id.pro_logo_4);
        productName1 = (TextView) findViewById(R.id.pro_name_1);
        productName2 = (TextView) findViewById(R.id.pro_name_2);
        productName3 = (TextView) findViewById(R.id.pro_name_3);
        productName4 = (TextView) findViewById(R.id.pro_name_4);
        productCompany1 = (TextView) findViewById(R.id.pro_company_1);
        productCompany2 = (TextView) findViewById(R.id.pro_company_2);
        productCompany3 = (TextView) findViewById(R.id.pro_company_3);
        productCompany4 = (TextView) findViewById(R.id.pro_company_4);

        loadingBar1 = (ProgressBar) findViewById(R.id.loading_bar_1);
        loadingBar2 = (ProgressBar) findViewById(R.id.loading_bar_2);
        loadingBar3 = (ProgressBar) findViewById(R.id.loading_bar_3);

        // Shared listener for the submit hint and the submit button.
        OpenQuestionInputListener openQuestionInputListener 
                = new OpenQuestionInputListener(this);
        submitHintText.setOnClickListener(openQuestionInputListener);
        submitButton.setOnClickListener(openQuestionInputListener);

        // Each listener gets this activity so it can read the slot arrays and questionId when
        // clicked. The sample frame opens the question, stock_layout_1 to 3 map to hot-stock slots
        // 0 to 2, and pro_frame_1 to 4 map to the product cards.
        navLayout1 = (LinearLayout) findViewById(R.id.sample_frame);
        navLayout1.setOnClickListener(new OpenQuestionDetailListener(this));
        navLayout2 = (LinearLayout) findViewById(R.id.stock_layout_1);
        navLayout2.setOnClickListener(new FirstStockClickListener(this));
        navLayout3 = (LinearLayout) findViewById(R.id.stock_layout_2);
        navLayout3.setOnClickListener(new SecondStockClickListener(this));
        navLayout4 = (LinearLayout) findViewById(R.id.stock_layout_3);
        navLayout4.setOnClickListener(new ThirdStockClickListener(this));
        navLayout5 = (LinearLayout) findViewById(R.id.pro_frame_1);
        navLayout5.setOnClickListener(new ProCardOneClickListener(this));
        navLayout6 = (LinearLayout) findViewById(R.id.pro_frame_2);
        navLayout6.setOnClickListener(new ProCardTwoClickListener(this));
        navLayout7 = (LinearLayout) findViewById(R.id.pro_frame_3);
        navLayout7.setOnClickListener(new ProCardThreeClickListener(this));
        navLayout8 = (LinearLayout) findViewById(R.id.pro_frame_4);
        navLayout8.setOnClickListener(new ProButtonClickListener(this));
        scrollView = (ScrollView) findViewById(R.id.main_scroll_view);
        layoutTop = (LinearLayout) findViewById(R.id.layout_qa_header);
        layoutTop.setOnClickListener(new AllQuestionsOpenListener(this));
        layoutMiddle = (LinearLayout) findViewById(R.id.layout_hot_stock_header);
        layoutMiddle.setOnClickListener(new HotStockOpenListener(this));
        layoutBottom = (LinearLayout) findViewById(R.id.layout_service_header);
        layoutBottom.setOnClickListener(new ProListOpenListener(this));
        adImage = (ImageView) findViewById(R.id.ad_banner);
        adImage.setOnClickListener(new AdBannerClickListener(this));
        UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
        // Runs last, so every view the update methods write to is already bound when the load
        // starts.
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The first back press opens the exit dialog and consumes the event. While the flag is
        // true, back presses go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !exitDialogShowing) {
            confirmExit();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
