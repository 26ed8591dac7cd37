/*
 * Holds sign-up form inputs, each starting as an empty string rather than null, with loading and
 * error flags, and a static hook that logs a sign-up event with the given email through the
 * application instance.
 */
package com.norvirix.twics.inventorymanager.ui.login.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as s_2

import com.norvirix.twics.inventorymanager.InventoryManagerApplication

import app.ui.BaseViewModel

class SignUpViewModel : BaseViewModel(), s_2 {

    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val lastName = MutableLiveData("")
    val firstName = MutableLiveData("")
    val companyName = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val postalCode = MutableLiveData("")
    val prefecture = MutableLiveData("")
    val city = MutableLiveData("")
    val address = MutableLiveData("")
    val building = MutableLiveData("")

    val isLoading = MutableLiveData(false)
    val signUpError = MutableLiveData<Boolean>()

    val listener = object {}


    companion object {
        /**
         * Static, so it can be called without a view model; the email may be null.
         */
        fun logSignUp(email: String?) {
            InventoryManagerApplication.instance.logGeneralEvent("サインアップ", email)
        }
    }
}
