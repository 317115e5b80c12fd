/*
 * Stand-in for the picker view library com.bigkoo:pickerview (not served by a registry): the
 * hook that wires the caller's own picker layout. Own code.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout, to find its buttons. */
    void customLayout(View v);
}
