/*
 * Receives the results the WeChat SDK sends back after a share. onCreate passes the launching
 * intent to WXShare.api.handleIntent with this activity as the handler, and the SDK then calls
 * onReq or onResp. onReq ignores requests. onResp logs the error string, shows a long toast chosen
 * by error code and closes the activity.
 */
package com.pingan.life.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.common.tools.LogsPrinter;
import com.pingan.life.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity
  extends Activity
  implements IWXAPIEventHandler
{
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    WXShare.api.handleIntent(getIntent(), this);
  }
  
  @Override
  public void onReq(BaseReq req) {}
  
  @Override
  public void onResp(BaseResp resp)
  {
    LogsPrinter.debugInfo("VC", "Weixin share:" + resp.errStr);
    // pick the toast text for the share result
    int messageId;
    // Any code other than -4, -2 and 0 falls through to the unknown-error message.
    switch (resp.errCode)
    {
    case -4: 
      messageId = R.string.errcode_deny;
      break;
    case -2: 
      messageId = R.string.errcode_cancel;
      break;
    case 0: 
      messageId = R.string.errcode_success;
      break;
    default: 
      messageId = R.string.errcode_unknown;
      break;
    }
    Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    finish();
  }
}
