/*
 * Bridge object that MyWebPageFragment registers on a WebView under the name "JSInterface",
 * letting page scripts read ids, open native screens and post evaluations. It reaches the hosting
 * Context only through a WeakReference; every public action checks that reference first and does
 * nothing once the Context has been collected. The fragment sets reqId and proId before the page
 * loads. evaluate hands its work to EvaluateTask on a new thread, and that task reports back
 * through makeToastByHandler, which posts ShowToastTask onto the Handler made in the constructor.
 */
package com.ixdatro.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ixdatro.NewsDetailActivity;
import com.ixdatro.ProArticleDetailActivity;
import com.ixdatro.ProDetailActivity;
import com.ixdatro.ProListActivity;
import com.ixdatro.QuestionDetailActivity;
import com.ixdatro.QuestionInputActivity;
import com.ixdatro.StockInfoActivity;
import com.ixdatro.TwittDetailActivity;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.Stock;
import com.ixdatro.util.StockDao;

import java.lang.ref.WeakReference;

public class JSInterface {

	
	/* An instance of this class will be registered as a JavaScript interface */
   
    WeakReference contextRef;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that built this
     * object. Toasts posted here run on that thread even when a background task requests them.
     */
    Handler handler ;
    /**
     * Both ids are set by the hosting fragment before the page loads and stay null until then.
     */
    private String reqId;
    private String proId;
	public JSInterface(Context context) {
		super();
		handler = new Handler();
		contextRef = new WeakReference(context);
	}
    
    /**
     * Posts an evaluation in a background thread.
     */
    public void evaluate(String cid, String qid, String isUseful) {
    	// Proceeds only while the Context is alive, because EvaluateTask reads it for the account
    	// id. The target proId comes from the stored field, not from the page's arguments.
    	if(contextRef.get() != null) {
    		 new Thread(new EvaluateTask(this, qid, proId, isUseful)) .start();
    	}

    }
    
    /**
     * Returns null once the Context has been collected; otherwise it returns the account that
     * AppUtils gives for that Context.
     */
    public String getClientId() {
    	String clientId = null;
    	if(contextRef.get() != null) {
    		clientId =  AppUtils.getAccount((Context) contextRef.get());
    	}
    	return clientId;
    }
    
    public String getProId() {
		return proId;
	}

	public String getReqId() {
		return reqId;
	}

    /**
     * Can be called from a worker thread, because the Handler runs ShowToastTask on its own Looper
     * thread.
     */
    public void makeToastByHandler(String message) {
    	handler.post(new ShowToastTask(this, message));
    }
    
    public void setProId(String proId) {
		this.proId = proId;
	}

	public void setReqId(String reqId) {
		this.reqId = reqId;
	}

    
    /**
     * Puts only reqId into the Intent; the two-argument overload below adds proId as well.
     */
    public void startArticleDetailActivity(String reqId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), ProArticleDetailActivity.class);
            intent.putExtra("reqId", reqId);
            ((Context) contextRef.get()).startActivity(intent);
    	}

    }
    
    public void startArticleDetailActivity(String reqId, String proId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), ProArticleDetailActivity.class);
            intent.putExtra("reqId", reqId);
            intent.putExtra("proId", proId);
            ((Context) contextRef.get()).startActivity(intent);
    	}

    }
    
    public void startNewsDetailActivity(String reqId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), NewsDetailActivity.class);
            intent.putExtra("reqId", reqId);
            ((Context) contextRef.get()).startActivity(intent);
    	}

    }
    
    /**
     * Opens the detail screen keyed by proId alone.
     */
    public void startProDetailActivity(String proId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), ProDetailActivity.class);
            intent.putExtra("proId", proId);
            ((Context) contextRef.get()).startActivity(intent);
    	}

    }
    
    public void startProListActivity() {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), ProListActivity.class);
            ((Context) contextRef.get()).startActivity(intent);
    	}
    }
    
    public void startQuestionDetailActivity(String reqId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), QuestionDetailActivity.class);
			intent.putExtra("reqId", reqId);
			((Context) contextRef.get()).startActivity(intent);
    	}

    }
    public void startQuestionDetailActivity(String reqId, String proId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), QuestionDetailActivity.class);
			intent.putExtra("reqId", reqId);
			intent.putExtra("proId", proId);
			((Context) contextRef.get()).startActivity(intent);
    	}

    }
    public void startQuestionInputActivity(String proId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), QuestionInputActivity.class);
			intent.putExtra("proId", proId);
			((Context) contextRef.get()).startActivity(intent);
    	}

    }
	
    /**
     * Looks the code up in StockDao and opens StockInfoActivity with the stock's code, name and a
     * two-letter exchange code. An unknown code opens nothing. Lookup errors are only printed.
     */
    public void startStockInfoActivity(String code) {
    	if(contextRef.get() != null) {
    		StockDao dao = new StockDao();
			try {
				Stock stock = dao.findStock(code);
				if(stock !=  null) {
					String exchangeCode;
					// The match ignores case, and any other exchange maps to "sz". For example,
					// "Shanghai" gives "sh", while "Shenzhen" or any other value gives "sz". A
					// null exchange throws, the catch below takes it, and nothing opens.
					if("shanghai".equals(stock.exchange.toLowerCase())) {
						exchangeCode = "sh";
					}
					else {
						exchangeCode = "sz";
					}
							Intent intent =  new Intent((Context) contextRef.get(), StockInfoActivity.class);
							intent.putExtra("stockCode", stock.code);
							intent.putExtra("exchange", exchangeCode);
							intent.putExtra("stockName", stock.name);
							((Context) contextRef.get()).startActivity(intent);
				}
			  
			} catch (Exception e) {
				e.printStackTrace();
			}
			
    	}

    }

    
    /**
     * Same pattern as the other detail launchers: reqId is the only extra, and the overload below
     * adds proId.
     */
    public void startTwittDetailActivity(String reqId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), TwittDetailActivity.class);
            intent.putExtra("reqId", reqId);
            ((Context) contextRef.get()).startActivity(intent);
    	}
    	

    	
    }
    
    public void startTwittDetailActivity(String reqId, String proId) {
    	if(contextRef.get() != null) {
    		Intent intent = new Intent((Context) contextRef.get(), TwittDetailActivity.class);
            intent.putExtra("reqId", reqId);
            intent.putExtra("proId", proId);
            ((Context) contextRef.get()).startActivity(intent);
    	}

    }
}
