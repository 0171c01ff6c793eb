/*
 * Holds the login form state and queues login tasks on the inherited executor. loadUrlsAndValidate
 * replaces urls with a built-in comma-separated list decoded from an embedded Base64 string. It
 * then takes one of two paths. The current-url path starts a UrlLoginTask with placeholder
 * credentials. The saved-user path checks the trimmed username and password in userModel, resets
 * currentIndex to 0 and starts a SavedUserLoginTask. Both login methods read urls and
 * currentIndex, so until urls holds enough entries they only post loading false and show the
 * validation toast.
 */
package com.velbevel.devplayer.viewmodels;

import android.util.Base64;

import androidx.lifecycle.LifecycleObserver;

import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.funtime.R;

import datasource.RepositoryImpl;

import helpers.AppHelper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import lifecycle.LiveValue;
import lifecycle.ViewModel;

import logintasks.SavedUserLoginTask;
import logintasks.UrlLoginTask;

import repository.Repository;

import toast.ToastHelper;

public final class LogViewModel extends ViewModel implements LifecycleObserver {
    public final Repository repository;
    public final ToastHelper toaster;

    /**
     * Index into urls read by both login methods; loadUrlsAndValidate sets it to 0 only on the
     * saved-user path.
     */
    public int currentIndex;
    /**
     * Starts empty, so a login attempt before loadUrlsAndValidate takes the toast branch;
     * loadUrlsAndValidate swaps in a new list instead of appending to this one.
     */
    public ArrayList<String> urls;

    /**
     * Shared form model: validation reads its username and password, and loginWithSavedUser writes
     * url and type into this same instance.
     */
    public final MultiUserDBModel userModel = new MultiUserDBModel();

    /**
     * Posted 1 for a blank username and 2 for a blank password; nothing in this class posts to
     * passwordError.
     */
    public final LiveValue usernameError = new LiveValue();
    public final LiveValue passwordError = new LiveValue();

    public final LiveValue urlsState = new LiveValue();

    /**
     * Posted TRUE just before a login is started and FALSE when the index check fails.
     */
    public final LiveValue loading = new LiveValue();

    public LogViewModel(RepositoryImpl repository, ToastHelper toaster) {
        super();
        this.repository = repository;
        this.toaster = toaster;
        this.urls = new ArrayList<>();

    }
    /**
     * Builds a fresh model with placeholder credentials, so any username/password typed into userModel are
     * ignored on this path. An empty list or an out-of-range index turns loading off and shows the
     * validation toast.
     */
    public final void loginWithCurrentUrl(boolean activate) {
        // With an empty list and currentIndex 0 the test is 0 > 0, which is false, so the toast
        // branch runs.
        if (this.urls.size() > this.currentIndex ) {
            String str = this.urls.get(this.currentIndex);
            MultiUserDBModel multiUserDBModel = new MultiUserDBModel();
            multiUserDBModel.setUsername("USERNAME_PLACEHOLDER");
            multiUserDBModel.setPassword("PASSWORD_PLACEHOLDER");
            multiUserDBModel.setUrl(AppHelper.formatUrl(str));
            multiUserDBModel.setType("xtream code api");
            // The method returns right after queueing, so loading keeps the TRUE value the caller
            // posted until the task changes it.
            this.executor.execute(new UrlLoginTask(activate, this, multiUserDBModel));
            return;
        }
        this.loading.postValue(Boolean.FALSE);
        this.toaster.show(R.string.validation_un_pw_error);
    }

    /**
     * Writes the formatted URL and type into the shared userModel rather than a copy, so the username/password
     * checked in loadUrlsAndValidate go to the task with it.
     */
    public final void loginWithSavedUser(boolean activate) {
        if (this.urls.size() > this.currentIndex ) {
            String url = this.urls.get(this.currentIndex);
            MultiUserDBModel multiUserDBModel = this.userModel;
            multiUserDBModel.setUrl(AppHelper.formatUrl(url));
            multiUserDBModel.setType("xtream code api");
            // Unlike UrlLoginTask, this task is given the view model and the activate flag but no
            // model instance.
            this.executor.execute(new SavedUserLoginTask(this, activate));
            return;
        }
        this.loading.postValue(Boolean.FALSE);
        this.toaster.show(R.string.validation_un_pw_error);
    }

    /**
     * The mIsForCurrentUrl flag picks the path. True posts loading and calls
     * loginWithCurrentUrl(false) without checking credentials, network or currentIndex. False runs
     * the trim checks and, if both pass, calls loginWithSavedUser(onResp).
     */
    public final void loadUrlsAndValidate(String NDS, boolean onResp, boolean mIsForCurrentUrl) {
        MultiUserDBModel multiUserDBModel = this.userModel;
        ArrayList<String> serverIPList = new ArrayList<>();
        // decode the built-in comma-separated server list
        String decoded;
        try {
            byte[] dataReceive = Base64.decode("aHR0cDovLzE3Mi4yMS4yMi4yMzo4MDgwLGh0dHA6Ly8xNzIuMjEuMjIuMjI6ODA4MCxodHRwOi8vMTcyLjIxLjIyLjIxOjgwODAsaHR0cDovLzE3Mi4yMS4yMi4yMDo4MDgwLGh0dHA6Ly8xNzIuMjEuMjIuMTk6ODA4MCxodHRwOi8vdHYub25lcGxheWVyLmZ1bjo4MDgwLGh0dHA6Ly90di5ncmFuZGNhYmxlYmQuY29tOjgwODA=", 0);
            Charset charset = StandardCharsets.UTF_8;
            decoded = new String(dataReceive, charset);
        } catch (Exception exception) {
            exception.printStackTrace();
            // If decoding fails, decoded becomes "", and "".split(",") returns one empty element,
            // so urls ends up holding a single empty string rather than being empty.
            decoded = "";
        }
        try {
            serverIPList.addAll(Arrays.asList(decoded.split(",")));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Runs on every call, so any urls set earlier are discarded before either path reads them.
        this.urls = serverIPList;
        LiveValue loading =  this.loading;
        if(!mIsForCurrentUrl){
        // trim the username (characters <= ' ' at both ends)
        String str = multiUserDBModel.getUsername();
        // Worked example: "  ab " ends with start 2 and length 3, giving "ab". An all-blank value
        // ends with start past length, giving an empty sequence. getUsername must not return null here,
        // or length() throws.
        int length = str.length() - 1;
        int start = 0;
        int startFound = 0;
        while(start <= length) {
            boolean isBlank;
            nextChar: {
                // While startFound is 0 the front is scanned and start advances; once a non-blank
                // is found the back is scanned and length shrinks. The labeled break only ends
                // this block so the loop goes on, while the plain break leaves the loop.
                char ch = str.charAt(startFound == 0 ? start : length);
                // A result above 0 means ch is greater than ' ', so spaces and control characters
                // both count as blank.
                if (Integer.compare(ch, 32) > 0) {
                    isBlank = false;
                } else {
                    isBlank = true;
                }

                if (startFound == 0) {
                    if (!isBlank) {
                        startFound = 1;
                        break nextChar;
                    }

                    ++start;
                } else {
                    if (!isBlank) {
                        break;
                    }

                    --length;
                }
            }
        }

        boolean valid;
        validation: {
            // A blank username posts 1 and falls through to valid = false, so the password is not
            // examined.
            if (str.subSequence(start, length + 1).toString().length() == 0) {

                this.usernameError.postValue(1);
            } else {

                // trim the password the same way
                String password = multiUserDBModel.getPassword();
                // Same two-phase trim as the username; getPassword must not return null or
                // length() throws.
                int end = password.length() - 1;
                start = 0;
                startFound = 0;

                while(start <= end) {
                    boolean isPasswordBlank;
                    nextPasswordChar: {
                        char passwordChar = password.charAt(startFound == 0 ? start : end);
                        if (Integer.compare(passwordChar, 32) > 0) {
                            isPasswordBlank = false;
                        } else {
                            isPasswordBlank = true;
                        }

                        if (startFound == 0) {
                            if (!isPasswordBlank) {
                                startFound = 1;
                                break nextPasswordChar;
                            }

                            ++start;
                        } else {
                            if (!isPasswordBlank) {
                                break;
                            }

                            --end;
                        }
                    }
                }

                if (password.subSequence(start, end + 1).toString().length() == 0) {

                    // A blank password is reported on usernameError too, with 2 telling it apart
                    // from the username's 1.
                    this.usernameError.postValue(2);
                } else {
                    valid = true;
                    // Leaving the labeled block skips the valid = false below.
                    break validation;
                }
            }

            valid = false;
        }
        if (valid) {
            this.currentIndex = 0;
            // When the network check fails nothing is posted: loading is left unchanged and no
            // toast is shown.
            if (AppHelper.isNetworkAvailable()) {
                loading.postValue(Boolean.TRUE);
                loginWithSavedUser(onResp);
            }
        }
        }
        else {
            loading.postValue(Boolean.TRUE);
            loginWithCurrentUrl(false);

        }
    }
}
