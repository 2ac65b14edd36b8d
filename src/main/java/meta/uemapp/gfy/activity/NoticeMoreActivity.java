/*
 * Lists notices of the type passed as the "noticeType" extra, page by page, through
 * NoticeViewModel2 and a RecyclerView adapter. One observer on the view model's list LiveData
 * handles every page: page 1 replaces the list and later pages are appended. When a response says
 * a next page exists, the page number is advanced and passed to setPage right away, without
 * waiting for scrolling. Tapping an item opens NoticeActivity for its id, and pull-to-refresh
 * resets paging to page 1.
 */
package meta.uemapp.gfy.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.binding.NoticeMoreBinding;
import app.core.util.IconFontHelper;
import app.home.ui.NoticeMoreAdapter;
import app.ui.callbacks.BaseActivity;
import app.util.AppHelper;
import app.viewmodel.NoticeViewModel2;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.NoticeListModel;
import meta.uemapp.gfy.model.NoticeMoreModel;

public class NoticeMoreActivity extends BaseActivity {
    public NoticeMoreBinding binding;

    public NoticeViewModel2 viewModel;

    /**
     * Replaced by the first page's list and appended to for later pages; after each change it is
     * handed to the adapter again through setItems.
     */
    public List<NoticeMoreModel> list = new ArrayList<>();

    /**
     * Page number for the next setPage call, starting at 1.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_notice_more, null, false);
        NoticeViewModel2.Factory factory = new NoticeViewModel2.Factory();

        viewModel = new ViewModelProvider(this, factory).get(NoticeViewModel2.class);
        setContentView(binding.getRoot());

        int type = getIntent().getIntExtra("noticeType", 0);
        String title = getIntent().getStringExtra("title");
        binding.title.setText(title);
        binding.back.setText(IconFontHelper.getIconCode("aui-icon-left"));
        binding.back.setTypeface(IconFontHelper.getAuiTypeface(context));
        binding.back.setOnClickListener(v -> {
            finish();
        });
        binding.backTv.setOnClickListener(v -> {
            finish();
        });
        NoticeMoreAdapter adapter = new NoticeMoreAdapter(context, list);
        adapter.setListener(model -> {
            Intent intent = new Intent(context, NoticeActivity.class);
            // The id is sent as a string because NoticeActivity reads "noticeId" with
            // getStringExtra and closes on an empty value.
            intent.putExtra("noticeId", String.valueOf(model.getId()));
            startActivity(intent);
            markAsRead(String.valueOf(model.getId()));
        });

        binding.noticeMoreRv.setLayoutManager(new LinearLayoutManager(context));
        binding.noticeMoreRv.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.meta_rv_divider_ver));
        binding.noticeMoreRv.addItemDecoration(itemDecoration);

        viewModel.getNoticeList(type).observe(this, entity -> {
            // Every response, successful or not, stops the spinner started below.
            binding.swipe.setRefreshing(false);
            if (entity.getSuccess()) {
                NoticeListModel notice = entity.getResultData();
                if (notice.getList() != null) {
                    // Example: a first response with a next page sets the list, moves page to 2
                    // and calls setPage("2"); the page-2 response is then appended to that same
                    // list.
                    if (page == 1) {
                        list = notice.getList();
                    } else {
                        list.addAll(notice.getList());
                    }
                    // Needed because the field may now refer to a different list object than the
                    // one passed when the adapter was built.
                    adapter.setItems(list);
                    if (notice.isNextPage()) {
                        page = page + 1;
                        viewModel.setPage(String.valueOf(page));
                    }
                }
            } else {
                AppHelper.showToast(entity.getMessage());
            }
        });
        // The observer is attached first, so the spinner shown here stays up until the response
        // for page 1 reaches it.
        binding.swipe.setRefreshing(true);
        viewModel.setPage(String.valueOf(page));

        binding.swipe.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and paging restarts from page 1, whose response
            // replaces the list.
            binding.swipe.setRefreshing(false);
            page = 1;
            viewModel.setPage(String.valueOf(page));
        });
    }

    /**
     * Requests the detail of the tapped notice, with the observer tied to this activity's
     * lifecycle.
     */
    public void markAsRead(String noticeId) {
        // the response is not used
        viewModel.getNoticeDetail(noticeId).observe(this, entity -> entity.getSuccess());
    }
}
