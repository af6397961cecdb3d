// Stand-in for the spinner library's OnSpinnerItemSelectedListener: told which item was chosen.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
