/*
 * Runs the login screen. When a phone was saved, it fills the phone and password fields from
 * SharedPreferences and logs in at once if App.start is 1; otherwise it shows a dialog until
 * Constants.showDialogLogin is stored. The login button saves both fields and passes them to
 * LoginPresenter. An image is fetched from Constants.code on a background thread into pngBM and
 * shown in verify_img when the task finishes, and tapping the image fetches it again.
 */
package com.eldaria.management.login

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.eldaria.management.R
import com.eldaria.management.base.App
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.Constants
import com.eldaria.management.common.dialog.AlertDialogShow
import com.eldaria.management.common.utils.SharedPreferencesUtils
import com.eldaria.management.login.presenter.LoginPresenter
import com.eldaria.management.login.view.ILoginView
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Date

class LoginActivity : BaseMvpActivity<LoginPresenter?>(), ILoginView {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    var isShow: Boolean = false

    override fun initData() {}
    override fun initView() {
        mPresenter = LoginPresenter(this, this)
        initTitle("登录")
        val back = findViewById<ImageView>(R.id.back)
        back.setVisibility(View.GONE)
        findViewById<View>(R.id.show).setOnClickListener {
            // Flips the flag: true shows the password as plain text with the close icon, and false
            // masks it again with the open icon.
            isShow = if (isShow) false else true
            if (isShow) {
                findViewById<EditText>(R.id.password).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.show).setImageResource(R.mipmap.ic_login_preview_close)
            } else {
                findViewById<ImageView>(R.id.show).setImageResource(R.mipmap.ic_login_preview_open)
                findViewById<EditText>(R.id.password).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        findViewById<TextView>(R.id.retrievePassword).setOnClickListener {
            StartActivity.RetrievePasswordActivity(this)
        }

        // Only the "phone" key is checked, and "password" is read and cast to String in the same
        // branch, since the login button below always writes both keys together.
        if(SharedPreferencesUtils.contains(this, "phone")){
            val p = SharedPreferencesUtils.getBean(this, "phone") as String
            findViewById<EditText>(R.id.phone).setText(p)
            val pa = SharedPreferencesUtils.getBean(this, "password") as String
            findViewById<EditText>(R.id.password).setText(pa)

            // Automatic login happens only when App.start equals 1; otherwise the fields are just
            // prefilled.
            if(App.start == 1) mPresenter?.login(findViewById<EditText>(R.id.phone).getText().toString(),findViewById<EditText>(R.id.password).getText().toString())
        }else{
            if(!SharedPreferencesUtils.contains(this, Constants.showDialogLogin))
                AlertDialogShow.showDialogLogin(this)
        }

        findViewById<View>(R.id.end_btn).setOnClickListener {
            // Both fields are stored before the login call, whatever its result, so the next
            // launch prefills them.
            SharedPreferencesUtils.putBean(this,"phone", findViewById<EditText>(R.id.phone).getText().toString())
            SharedPreferencesUtils.putBean(this,"password", findViewById<EditText>(R.id.password).getText().toString())

            mPresenter?.login(findViewById<EditText>(R.id.phone).getText().toString(),findViewById<EditText>(R.id.password).getText().toString())
        }

        // A new task is built for each load because an AsyncTask instance can run execute only
        // once.
        val erweimaAsyncTask = ErweimaAsyncTask()
        erweimaAsyncTask.execute()

        findViewById<View>(R.id.verify_img).setOnClickListener {
            var erweimaAsyncTask = ErweimaAsyncTask()
            erweimaAsyncTask.execute()
        }
    }

    /**
     * Both fields are written in doInBackground, and pngBM is then read on the main thread in
     * onPostExecute.
     */
    var date: Date? = null //存放时间
    var pngBM: Bitmap? = null //图片

    //后台下载图片并显示到 verify_img
    inner class ErweimaAsyncTask : AsyncTask<String?, Int?, String>() {
        override fun doInBackground(vararg params: String?): String {
            try {
                date = Date()
                // Appending the current time in milliseconds makes every request URL differ from
                // the one before.
                val url = URL("${Constants.code}?t=${date!!.time}")
                pngBM = url.openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return ""
        }

        override fun onPostExecute(result: String?) {
            findViewById<ImageView>(R.id.verify_img).setImageBitmap(pngBM)
        }
    }
}
