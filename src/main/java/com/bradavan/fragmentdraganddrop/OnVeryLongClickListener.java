/*
 * Single-method callback that receives the view held for a very long click.
 */
package com.bradavan.fragmentdraganddrop;

import android.view.View;

public interface OnVeryLongClickListener
{
    void onVeryLongClick(View view);
}
