/*
 * Lets the user change their password. initView puts both input fields in password mode with a
 * show/hide toggle and a length cap, then adds a confirm button to the title bar. Pressing it runs
 * the field checks in order and stops at the first failure with a toast. Only when every check
 * passes does it send both passwords, MD5-hashed and upper-cased, through
 * requestUser.changePassword. Success shows a toast and closes the screen.
 */
package com.belnovex.boxmanager.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.ActivityCompat
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.NumberKeyListener
import android.view.View

import com.belnovex.boxmanager.R
import com.belnovex.boxmanager.bean.BaseBean
import com.belnovex.boxmanager.manager.Constants
import com.belnovex.boxmanager.retrofit.MySubscriber
import com.belnovex.boxmanager.retrofit.bean.ApiException
import com.belnovex.boxmanager.util.EncryptUtil
import kotlinx.android.synthetic.main.activity_changepasswd.*

class ChangePasswdActivity : BaseActivity(), View.OnClickListener {

    var oldIsShow: Boolean = false
    var newIsSHow: Boolean = false

    override fun getLayoutRes(): Int = R.layout.activity_changepasswd

    override fun initView() {
        initTitle("修改密码")

        mInputPassword.password()
        mInputPassword.setPasswordDisplayOrNot()
        // Both fields cap typed length at Constants.MAX_PASSWORD_LENGTH. The 6-16 range on submit
        // is checked separately and only for the new password.
        mInputPassword.editText.filters = arrayOf(InputFilter.LengthFilter(Constants.MAX_PASSWORD_LENGTH))
        mInputNewPassword.password()
        mInputNewPassword.setPasswordDisplayOrNot()
        mInputNewPassword.editText.filters = arrayOf(InputFilter.LengthFilter(Constants.MAX_PASSWORD_LENGTH))

        setRightButton("确定", object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mInputPassword.text.length <= 0) {
                    showToast("请输入原始密码")
                    return
                }

                if (mInputNewPassword.text.toString().length <= 0) {
                    showToast("请输入新密码")
                    return
                }

                // Only the first failing check is reported. A 5-character new password fails the
                // 6-16 range test. A 6-character one containing a space passes that test but is
                // caught by the space check after it.
                if (TextUtils.isEmpty(mInputPassword.text.toString())) {
                    showToast("密码不能为空！")
                    return
                } else if (TextUtils.isEmpty(mInputNewPassword.text.toString())
                        || mInputNewPassword.text.toString().length < 6 || mInputNewPassword.text.toString().length > 16) {
                    showToast("密码位数必须6-16位")
                    return
                } else if (mInputNewPassword.text.toString().indexOf(" ") >= 0) {
                    showToast("密码不支持空格")
                    return
                }

                // Both passwords are hashed and upper-cased before sending, so the plain text is
                // not passed to the request. The upper-casing must match what the server expects
                // for the old password to be accepted.
                requestUser.changePassword(EncryptUtil.md5(mInputPassword.text).toUpperCase()
                        , EncryptUtil.md5(mInputNewPassword.text).toUpperCase(), object : MySubscriber<BaseBean>() {
                    override fun onResp(t: BaseBean?) {
                        super.onResp(t)
                        showToast("修改密码成功")
                        finish()
                    }

                    // The base error handling runs first. Only an error carrying this specific
                    // code also shows a toast saying the original password was wrong.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        if ((e as ApiException).code == "710004") {
                            showToast("对不起，原始密码错误")
                        }
                    }
                })
            }
        })
    }

    override fun onClick(v: View?) {
        val showKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }
        }
        val hiddenKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    companion object {
        fun entrance(context: Activity) {
            ActivityCompat.startActivity(context, Intent(context, ChangePasswdActivity::class.java), null)
        }
    }
}
