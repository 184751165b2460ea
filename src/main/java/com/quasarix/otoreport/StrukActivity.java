package com.quasarix.otoreport;

import base.BaseActivity;

/**
 * A screen of the app whose own logic is not part of these sources.
 */
public class StrukActivity extends BaseActivity {
}
