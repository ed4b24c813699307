/*
 * Shows SearchFragment's clear button while the search box has text, and hides it when the box is
 * empty. INVISIBLE keeps its space in the layout.
 */
package cn.renrito.com.app.ui.tab_search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

final class SearchTextWatcher implements TextWatcher {
    final SearchFragment fragment;
    private EditText editText;

    public SearchTextWatcher(SearchFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    /**
     * Only onTextChanged does any work, and this callback and beforeTextChanged stay empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including setText calls from ClearSearchClickListener and
        // SearchFragment.onClick, so the button also follows text set in code.
        if (this.editText.getText().toString().length() == 0) {
            this.fragment.clearButton.setVisibility(View.INVISIBLE);
        } else {
            this.fragment.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
