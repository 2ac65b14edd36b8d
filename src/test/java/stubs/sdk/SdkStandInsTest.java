package stubs.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.zxing.activity.CaptureActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import meta.uemapp.common.baseAdapter.BaseQuickAdapter;
import meta.uemapp.common.baseAdapter.BaseViewHolder;
import meta.uemapp.gfy.view.consecutivescroller.ConsecutiveScrollerLayout;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The stand-ins in stubs/sdk do their work (README: "Stand-ins in stubs/"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkStandInsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearProperties() {
        System.clearProperty("auth.token");
        System.clearProperty("scan.text");
    }

    @Test
    public void cookieJarKeepsPersistentCookiesMatchesAndExpires() {
        HttpUrl url = HttpUrl.get("https://app.sample-host.example/api/login");
        long future = System.currentTimeMillis() + 3_600_000;
        Cookie persistent = new Cookie.Builder().name("SID").value("abc").domain("sample-host.example")
                .path("/").expiresAt(future).build();
        Cookie session = new Cookie.Builder().name("tmp").value("1").hostOnlyDomain("app.sample-host.example")
                .path("/api").build();
        ClearableCookieJar jar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        jar.saveFromResponse(url, Arrays.asList(persistent, session));

        assertEquals(2, jar.loadForRequest(url).size());
        // domain cookie reaches a sub-domain, host-only / path-bound one does not
        List<Cookie> other = jar.loadForRequest(HttpUrl.get("https://www.sample-host.example/"));
        assertEquals(1, other.size());
        assertEquals("SID", other.get(0).name());
        assertTrue(jar.loadForRequest(HttpUrl.get("https://portal.example/")).isEmpty());

        // a new jar (next run) sees the persistent cookie only
        ClearableCookieJar next = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        List<Cookie> loaded = next.loadForRequest(url);
        assertEquals(1, loaded.size());
        assertEquals("abc", loaded.get(0).value());

        // a newer cookie of the same identity replaces the old one; an expired one is dropped for good
        Cookie expired = new Cookie.Builder().name("SID").value("old").domain("sample-host.example").path("/")
                .expiresAt(System.currentTimeMillis() - 1000).build();
        next.saveFromResponse(url, Arrays.asList(expired));
        assertTrue(next.loadForRequest(url).isEmpty());
        assertTrue(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context))
                .loadForRequest(url).isEmpty());

        next.saveFromResponse(url, Arrays.asList(persistent));
        next.clear();
        assertTrue(next.loadForRequest(url).isEmpty());
        assertTrue(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context))
                .loadForRequest(url).isEmpty());
    }

    static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void adapterBindsClicksAndLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        AtomicInteger loads = new AtomicInteger();
        AtomicReference<Object> clicked = new AtomicReference<>();
        adapter.setOnLoadMoreListener(loads::incrementAndGet, rv);
        adapter.setOnItemClickListener((a, v, position) -> clicked.set(a.getItem(position)));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        layout(rv);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, adapter.getItemCount()); // two items + the load-more row
        assertEquals("a", ((TextView) rv.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals("b", clicked.get());
        assertEquals(1, loads.get()); // the load-more row was shown once

        adapter.addData(Arrays.asList("c"));
        adapter.loadMoreComplete();
        layout(rv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, loads.get());

        adapter.loadMoreEnd(true);
        assertEquals(3, adapter.getItemCount()); // row gone
        adapter.setNewData(new ArrayList<>());
        adapter.setEmptyView(new TextView(activity));
        assertEquals(1, adapter.getItemCount()); // the empty view
        adapter.isUseEmpty(false);
        assertEquals(0, adapter.getItemCount());
        assertNull(adapter.getItem(5));
    }

    @Test
    public void numberAuthReportsAvailableAndTokenFromSetting() {
        List<String> ok = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                ok.add(ret);
            }

            @Override
            public void onTokenFailed(String ret) {
                failed.add(ret);
            }
        });
        helper.checkEnvAvailable(2);
        helper.getLoginToken(context, 5000);
        System.setProperty("auth.token", "tok-123");
        helper.getLoginToken(context, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ok.size());
        assertEquals("600024", TokenRet.fromJson(ok.get(0)).getCode());
        TokenRet token = TokenRet.fromJson(ok.get(1));
        assertEquals("600000", token.getCode());
        assertEquals("tok-123", token.getToken());
        assertEquals(1, failed.size());
        assertEquals("600011", TokenRet.fromJson(failed.get(0)).getCode());
    }

    @Test
    public void scannerAnswersTheScanText() {
        System.setProperty("scan.text", "https://portal.example/?scaninfo=42");
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(CaptureActivity.class).setup().get());
        assertEquals(161, shadow.getResultCode());
        assertEquals("https://portal.example/?scaninfo=42", shadow.getResultIntent().getStringExtra("qr_scan_result"));

        System.clearProperty("scan.text");
        shadow = shadowOf(Robolectric.buildActivity(CaptureActivity.class).setup().get());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }

    @Test
    public void recorderUsesSystemCaptureAndAnswersTheFile() throws Exception {
        AliyunSnapVideoParam param = new AliyunSnapVideoParam.Builder().setMaxDuration(60000)
                .setVideoQuality(VideoQuality.SD).build();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AliyunVideoRecorder.startRecordForResult(caller, 21100, param);
        Intent toRecorder = shadowOf(caller).getNextStartedActivityForResult().intent;

        ActivityController<AliyunVideoRecorder> c = Robolectric.buildActivity(AliyunVideoRecorder.class, toRecorder).setup();
        ShadowActivity.IntentForResult capture = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        assertEquals(60, capture.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));

        Uri clip = Uri.parse("content://media/external/video/media/7");
        shadowOf(context.getContentResolver()).registerInputStream(clip,
                new ByteArrayInputStream("clip".getBytes(StandardCharsets.UTF_8)));
        shadowOf(c.get()).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(clip));

        ShadowActivity shadow = shadowOf(c.get());
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(4002, shadow.getResultIntent().getIntExtra("result_type", 0));
        File out = new File(shadow.getResultIntent().getStringExtra("output_path"));
        assertEquals("clip", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void logProducerWritesLogsAndReports() throws Exception {
        File file = new File(context.getFilesDir(), "log_data.dat");
        LogProducerConfig config = new LogProducerConfig(context, "https://log.example", "proj", "store", "id", "secret");
        config.setTopic("Android");
        config.addTag("user", "u1");
        config.setCallbackFromSenderThread(false);
        config.setPersistent(1);
        config.setPersistentFilePath(file.getPath());
        List<Integer> results = new ArrayList<>();
        LogProducerClient client = new LogProducerClient(config,
                (resultCode, reqId, errorMessage, logBytes, compressedBytes) -> results.add(resultCode));
        Log log = new Log();
        log.putContent("event", "open");
        assertEquals(0, client.addLog(log));

        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(0), results);
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("\"event\":\"open\"") && written.contains("\"__tag__:user\":\"u1\"")
                && written.contains("\"__topic__\":\"Android\""));
    }

    @Test
    public void consecutiveScrollerStacksAndScrollsItsChildren() {
        ConsecutiveScrollerLayout layout = new ConsecutiveScrollerLayout(context);
        for (int i = 0; i < 3; i++) {
            View child = new View(context);
            layout.addView(child, new ConsecutiveScrollerLayout.LayoutParams(
                    ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT, 800));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1000);

        assertEquals(1600, layout.getChildAt(2).getTop());
        assertTrue(layout.canScrollVertically(1));
        assertFalse(layout.canScrollVertically(-1));
        layout.scrollBy(0, 5000);
        assertEquals(1400, layout.getScrollY()); // 2400 of content in 1000
        assertFalse(layout.canScrollVertically(1));
        assertNotNull(layout.getChildAt(0));
    }

    public static class ClickActivity extends UmengNotifyClickActivity {
        UMessage received;

        @Override
        protected void onMessage(UMessage msg) {
            received = msg;
        }
    }

    @Test
    public void pushReadsTappedMessagesAndReportsNoServer() {
        Intent tap = new Intent(context, ClickActivity.class)
                .putExtra("body", "{\"msg_id\":\"m1\",\"body\":{\"title\":\"T\",\"after_open\":\"go_app\"},"
                        + "\"extra\":{\"url\":\"https://portal.example/n/1\"}}");
        ClickActivity activity = Robolectric.buildActivity(ClickActivity.class, tap).setup().get();
        assertEquals("https://portal.example/n/1", activity.received.getExtra().get("url"));
        assertEquals("T", activity.received.title);
        assertEquals("m1", activity.received.getRaw().optString("msg_id"));

        List<String> events = new ArrayList<>();
        PushAgent agent = PushAgent.getInstance(context);
        agent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                events.add("registered");
            }

            @Override
            public void onFailure(String code, String desc) {
                events.add("register failed");
            }
        });
        agent.setAlias("u1", "phone", (ok, message) -> events.add("alias " + ok));
        agent.disable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {
                events.add("disabled");
            }

            @Override
            public void onFailure(String code, String desc) {
                events.add("disable failed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("register failed", "alias false", "disabled"), events);
        assertEquals("", agent.getRegistrationId());
    }
}
