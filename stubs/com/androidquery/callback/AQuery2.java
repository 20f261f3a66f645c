// Stand-in for AQuery2 of the unserved android-query callback add-on (com.androidquery.callback): the served AQuery does the work.
package com.androidquery.callback;

import android.content.Context;

import com.androidquery.AQuery;

public class AQuery2 extends AQuery {

    public AQuery2(Context context) {
        super(context);
    }
}
