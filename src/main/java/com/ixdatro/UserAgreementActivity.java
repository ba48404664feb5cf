/*
 * Shows the user-agreement layout and hands clicks on its agree button to
 * UserAgreementClickListener, which receives this activity.
 */
package com.ixdatro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class UserAgreementActivity extends Activity {
  Button agreeButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.useragreement);
    agreeButton = (Button) findViewById(R.id.agree_button);
    agreeButton.setOnClickListener(new UserAgreementClickListener(this));
  }
}
