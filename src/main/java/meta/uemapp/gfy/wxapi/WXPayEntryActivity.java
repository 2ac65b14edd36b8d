package meta.uemapp.gfy.wxapi;

/**
 * Where WeChat answers a payment (WeChat looks for this class name); handled as in WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
