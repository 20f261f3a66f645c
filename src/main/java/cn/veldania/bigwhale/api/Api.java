/*
 * Declares the server endpoints as a Retrofit interface that ApiHelper turns into a working
 * implementation bound to BuildConfig.API_HOST. Each method only builds a Call, and nothing is
 * sent until the caller enqueues or executes it. Every path starts with ebp/{medium_id}, so each
 * method takes the medium id as its first argument. The return type picks how the body is read:
 * model types go through Gson, String goes through the scalars converter as raw text, and Void
 * drops the body.
 */
package cn.veldania.bigwhale.api;

import cn.veldania.bigwhale.model.BookChapters;
import cn.veldania.bigwhale.model.BookClassify;
import cn.veldania.bigwhale.model.BookDetail;
import cn.veldania.bigwhale.model.BookIndex;
import cn.veldania.bigwhale.model.BookRelevant;
import cn.veldania.bigwhale.model.Books;
import cn.veldania.bigwhale.model.DefaultBookshelf;
import cn.veldania.bigwhale.model.LatelyRead;
import cn.veldania.bigwhale.model.MediumsInfo;
import cn.veldania.bigwhale.model.TodayBook;
import cn.veldania.bigwhale.model.User;
import cn.veldania.bigwhale.model.UserRead;
import cn.veldania.bigwhale.model.WechatPay;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {
    //请求所有图书
    @GET("ebp/{medium_id}/bookappfrees")
    Call<Books> requestBooks(
            @Path("medium_id") int medium_id
            , @Query("pageNumber") int pageNumber
            , @Query("book_chan_id") int book_chan_id
            , @Query("book_cate_id") String book_cate_id
            , @Query("serial_status") String serial_status
    );

    //根据书名搜索图书
    @GET("ebp/{medium_id}/bookappfrees")
    Call<Books> requestSearchBooks(
            @Path("medium_id") int medium_id
            , @Query("pageNumber") int pageNumber
            , @Query("book_title_like") String book_title_like
    );

    //根据频道id加载分类数据
    @GET("ebp/{medium_id}/bookcates")
    Call<BookClassify> requestClassify(
            @Path("medium_id") int medium_id
            , @Query("book_chan_id") int book_chan_id
    );

    //分类首页数据
    @GET("ebp/{medium_id}/bookappfrees/index/category")
    Call<BookIndex> requestBookIndex(
            @Path("medium_id") int medium_id
            , @Query("book_chan_id") int book_chan_id
    );

    //书籍详情
    @GET("ebp/{medium_id}/bookappfrees/{book_id}")
    Call<BookDetail> requestBookDetail(
            @Path("medium_id") int medium_id
            , @Path("book_id") int book_id
    );

    //书籍章节列表
    @GET("ebp/{medium_id}/bookappfrees/{book_id}/chapters")
    Call<BookChapters> requestBookChapters(
            @Path("medium_id") int medium_id
            , @Path("book_id") int book_id
    );

    //其他人还在读
    @GET("ebp/{medium_id}/bookappfrees/{book_id}/relevant")
    Call<List<BookRelevant>> requestBookRelevant(
            @Path("medium_id") int medium_id
            , @Path("book_id") int book_id
    );

    //用户阅读过/正在读的书籍
    @GET("ebp/{medium_id}/users/read")
    Call<UserRead> requestUsersRead(
            @Path("medium_id") int medium_id
            , @Query("pageNumber") int pageNumber
    );

    //用户书架中的书籍
    @GET("ebp/{medium_id}/users/bookshelf")
    Call<UserRead> requestUsersBookshelf(
            @Path("medium_id") int medium_id
            , @Query("pageNumber") int pageNumber
    );

    //批量加入书架
    @PUT("ebp/{medium_id}/users/bookshelf/batch")
    Call<String> requestbatchBookshelf(
            @Path("medium_id") int medium_id
            , @Body RequestBody body
    );

    //加入书架
    @PUT("ebp/{medium_id}/users/bookshelf/{book_id}")
    Call<Void> requestJoinBookshelf(
            @Path("medium_id") int medium_id
            , @Path("book_id") int book_id
    );

    //删除书架内容
    @DELETE("ebp/{medium_id}/users/bookshelf/{book_id}")
    Call<String> requestDeleteBookshelf(@Path("medium_id") int medium_id, @Path("book_id") int book_id);

    //删除阅读历史
    @DELETE("ebp/{medium_id}/users/read/{book_id}")
    Call<String> requestDeleteBook(@Path("medium_id") int medium_id, @Path("book_id") int book_id);

    //用户最近阅读的书籍
    @GET("ebp/{medium_id}/users/read/lately")
    Call<LatelyRead> requestLatelyRead(@Path("medium_id") int medium_id);

    //短信登录
    @POST("ebp/{medium_id}/app/login/smscode")
    Call<User> requestLogin(@Path("medium_id") int medium_id, @Body RequestBody body);

    //发送登录短信验证码
    @POST("ebp/{medium_id}/app/login/smscode/send")
    Call<Void> requestSmsCode(@Path("medium_id") int medium_id, @Body RequestBody body);

    //绑定手机
    @POST("ebp/{medium_id}/app/user/bind/smscode")
    Call<Void> requestBindPhone(@Path("medium_id") int medium_id, @Body RequestBody body);

    //发送绑定手机短信验证码
    @POST("ebp/{medium_id}/app/user/bind/smscode/send")
    Call<Void> requestSmsBinPhoneCode(@Path("medium_id") int medium_id, @Body RequestBody body);

    //绑定微信
    @POST("ebp/{medium_id}/app/user/bind/weixin")
    Call<Void> requestBindWechat(@Path("medium_id") int medium_id, @Body RequestBody body);

    //用户信息
    @GET("ebp/{medium_id}/users/me")
    Call<User> requestMyInfo(@Path("medium_id") int medium_id);

    //微信登录
    @POST("ebp/{medium_id}/app/login/social")
    Call<User> requestWechatLogin(@Path("medium_id") int medium_id, @Body RequestBody body);

    //图书频道基本信息
    @GET("ebp/{medium_id}/mediums/info")
    Call<MediumsInfo> requestMediumInfo(@Path("medium_id") int medium_id);

    // 每日推书 不分页数据列表
    @GET("ebp/{medium_id}/bookdailypushconfigs")
    Call<TodayBook> requestTodayBook(@Path("medium_id") int medium_id, @Query("medium_type") int medium_type, @Query("book_chan_id") int book_chan_id);

    // 默认书架的书籍
    @GET("ebp/{medium_id}/bookappfrees/default/bookshelf")
    Call<List<DefaultBookshelf>> requestDefaultBookshelf(@Path("medium_id") int medium_id, @Query("book_chan_id") int book_chan_id);

    // 用户预付款订单微信提交
    @POST("ebp/{medium_id}/weixin/pay/app")
    Call<WechatPay> requestWechatPay(@Path("medium_id") int medium_id, @Body RequestBody body);


}
