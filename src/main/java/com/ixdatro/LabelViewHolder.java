/*
 * Caches a settings row's label and divider views for reuse with a recycled row.
 */
package com.ixdatro;

import android.widget.LinearLayout;
import android.widget.TextView;

class LabelViewHolder {

	public LinearLayout divider;

	public TextView label;

}
