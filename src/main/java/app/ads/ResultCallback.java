/*
 * A binder callback interface that receives a ResultInfo in onResult.
 */
package app.ads;

import android.os.IInterface;

import client.ResultInfo;

public interface ResultCallback extends IInterface {
    void onResult(ResultInfo resultInfo);
}
