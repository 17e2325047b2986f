package app.list.adapter;

import app.ui.IndexCallback;

/**
 * Adds nothing to IndexCallback; implementers receive the selected position through onSelect.
 */
public interface MenuItemSelectListener extends IndexCallback { }
