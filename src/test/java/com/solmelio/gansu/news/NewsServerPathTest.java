package com.solmelio.gansu.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.repository.NewsRepository;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The news paths the feed, detail and comment screens rest on, through the
 * app's NewsRepository and its parsers down to the stand-in server. (The screens themselves wait
 * for core's base classes to compile.)
 */
@RunWith(RobolectricTestRunner.class)
public class NewsServerPathTest {
    private NewsRepository repository;

    /**
     * Runs before each test, so every test starts with the server started and its own new
     * repository.
     */
    @Before
    public void server() {
        StandInServer.ensureStarted();
        repository = new NewsRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aChannelFeedListsItsArticlesTopFirst() {
        NewsContentListParams params = new NewsContentListParams();
        // Page 1 with size 10 holds the whole channel here, so the count of 2 below is the
        // channel's full list rather than a cut-off page.
        params.setChannelId("101");
        params.setPageNum(1);
        params.setPageSize(10);
        NewsContentResult result = repository.getNewsContentList(params);
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : result.getList()) {
            // Each title is read from the item's nested article bean, not from the feed item
            // itself.
            titles.add(item.getArticleBean().getTitle());
        }
        assertEquals(2, titles.size());
        // Index 0 is the top of the list as the repository returns it, which is what "top first"
        // checks.
        assertEquals("全省春耕生产有序推进", titles.get(0));
    }

    @Test
    public void anArticleDetailCarriesItsPageAndRelatedItems() {
        ArticleDetailResult detail = detail("n1001", 1);
        assertEquals("全省春耕生产有序推进", detail.getTitle());
        // endsWith checks only the path, so the assertion holds whatever host the server answers
        // on.
        assertTrue(detail.getUrl().endsWith("news/article/n1001.html"));
        assertEquals(1, detail.getRelateNews().size());
        assertEquals("n1002", detail.getRelateNews().get(0).getId());
    }

    @Test
    public void aPostedCommentIsListedFirst() {
        AddCommentParams add = new AddCommentParams();
        add.setContentId("n1002");
        add.setTxt("生态越来越好");
        AddCommentResponse added = repository.addComment(add);
        // The post must succeed before listing, or the ordering check below would test nothing.
        assertTrue(added._success);

        GetFirstCommentListParams query = new GetFirstCommentListParams();
        query.setId("n1002");
        CommentListResult comments = repository.getFirstComments(query);
        assertFalse(comments.getList().isEmpty());
        // The list's elements need the cast to CommentBean to read their text; the newest comment
        // is expected at index 0.
        assertEquals("生态越来越好", ((CommentBean) comments.getList().get(0)).getTxt());
    }

    @Test
    public void praiseCountsOnceAndASecondPraiseIsRefused() {
        // a praise counts per reader (signed out, each call carries a fresh device id until the
        // privacy policy is agreed)
        UserInfoBean reader = new UserInfoBean();
        reader.setId("u-1001");
        // Saving a signed-in reader gives both praise calls the same reader id, so the second
        // counts as a repeat.
        UserManager.getInstance().saveUserInfo(reader);
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId("n1003");
        NewsPraiseBean first = repository.addNewsPraise(params);
        assertTrue(first._success && first.status == 200);
        // refused: a failed call or a status other than 200 (both reach the presenters' handleError)
        NewsPraiseBean second = repository.addNewsPraise(params);
        // Passes when either the call failed or its status differs from 200, the exact negation of
        // the first check.
        assertFalse(second._success && second.status == 200);
    }

    @Test
    public void aPaidVideoGivesNoPlayAddress() {
        // n1007 and n1006 share content type 5, so the only difference tested is whether the video
        // is paid.
        ArticleDetailResult paid = detail("n1007", 5);
        assertNotNull(paid);
        // the bean hands back "" for a missing play address
        assertEquals("", paid.getMoVideoPath());
        assertFalse(detail("n1006", 5).getMoVideoPath().isEmpty());
    }

    private ArticleDetailResult detail(String id, int contentType) {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(id);
        params.setContentType(contentType);
        // Unwraps the detail result from the response; the test gets null here if the response
        // carries none.
        return repository.getNewsDetail(params).getArticleDetailResult();
    }
}
