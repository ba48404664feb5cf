/*
 * Shows an expert's full profile built entirely from intent extras, with no network request.
 * onCreate copies each extra into a ProductInfo slot and then fills the views from those slots.
 */
package com.ixdatro;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.ProductInfo;
import com.ixdatro.widget.AsyncImageView;

/**
 * Shows the full profile of an expert.
 */
public class ProInfoActivity extends BaseActivity {

	ProductInfo expert;

	AsyncImageView photoView;
	
	TextView companyView;
	
	TextView nameView;
	
	TextView titleView;
	
	TextView certNumberView;
	
	TextView orgView;
	
	TextView replyCountView;
	
	TextView satisfactionView;
	
	TextView detailView;
	
	Button askButton;
	
	////////////////////////////////////////////////////////////////////////////////
	// ACTIVITY LIFECYCLE
	////////////////////////////////////////////////////////////////////////////////
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.proinfo);

		setTitle("详细介绍");
		
		expert = new ProductInfo();
		// getExtras() is used without a null check, so this activity needs extras to start.
		Bundle bundle = getIntent().getExtras();
		// The slots follow the mapping used when experts are parsed: proName to phone, proIcon to
		// email, proTitle to address, company to city, replyCount to zipCode, satisfaction to
		// company, qId to remark and detail to title. A missing key yields null.
		expert.setName(bundle.getString("proId"));
		expert.setPhone(bundle.getString("proName"));
		expert.setEmail(bundle.getString("proIcon"));
		expert.setAddress(bundle.getString("proTitle"));
		expert.setCity(bundle.getString("company"));
		expert.setZipCode(bundle.getString("replyCount"));
		expert.setCompany(bundle.getString("satisfaction"));
		expert.setRemark(bundle.getString("qId"));
		expert.setTitle(bundle.getString("detail"));
		
		photoView = (AsyncImageView) findViewById(R.id.proinfo_photo);
		photoView.setDefaultImageResource(R.drawable.default_expert_pic);
		photoView.setUrl(expert.getEmail());
		
		companyView = (TextView) findViewById(R.id.proinfo_company);
		companyView.setText(expert.getCity());
		
		nameView = (TextView) findViewById(R.id.proinfo_name);
		nameView.setText(expert.getPhone());
		
		titleView = (TextView) findViewById(R.id.proinfo_protitle);
		titleView.setText(expert.getAddress());
		
		certNumberView = (TextView) findViewById(R.id.proinfo_certnumber);
		// A missing extra shows up as the text null after the label, because string concatenation
		// turns null into that text.
		certNumberView.setText("证书编号: " + expert.getRemark());
		
		orgView = (TextView) findViewById(R.id.proinfo_org);
		// The company extra is shown twice, here and in companyView.
		orgView.setText("所属机构: " + expert.getCity());
		
		replyCountView = (TextView) findViewById(R.id.proinfo_replycount);
		replyCountView.setText("已解答: " + expert.getZipCode());
		
		satisfactionView = (TextView) findViewById(R.id.proinfo_satisfaction);
		satisfactionView.setText("满意度: " + expert.getCompany());
		
		detailView = (TextView) findViewById(R.id.proinfo_detail);
		detailView.setText(expert.getTitle());
		
		askButton = (Button) findViewById(R.id.prodetail_button_ask);
		askButton.setOnClickListener(new ProInfoAskListener(this));
	}
}
