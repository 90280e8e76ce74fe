/*
 * Keeps a list of saved login accounts as a JSON array in a file in the app cache directory, with
 * the phone number as the key. There is no in-memory copy. Each public method reads the whole list
 * with get(), changes that copy and writes it back with save(), so the file is the only shared
 * state. get() returns an empty list when the file is missing, empty or unparsable. It also drops
 * entries that fail notNull(), so the other methods only see records that passed that check.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.LoginAccountModel;

public class MultipleAccountUtils {

  /**
   * Removes every stored entry with the same phone and then appends the account, so adding an
   * existing phone moves it to the end. Returns false without touching the file when the account
   * is null or fails notNull().
   */
  public static boolean add(LoginAccountModel account) {
    if (account != null && account.notNull()) {
      List<LoginAccountModel> accountModels = get();
      // Walks backwards so that removing index i does not shift entries that have not been visited
      // yet.
      for (int i = accountModels.size() - 1; i >= 0; i--) {
        if (account.getPhn().equals(accountModels.get(i).getPhn())) {
          accountModels.remove(i);
        }
      }
      accountModels.add(account);
      save(accountModels);
      return true;
    }
    return false;
  }

  /**
   * Overwrites the file with an empty JSON array, so later get() calls return an empty list.
   */
  public static void clear() {
    save(new ArrayList<LoginAccountModel>());
  }

  public static List<LoginAccountModel> get() {
    File file = new File(SKApplication.getContext().getCacheDir(), "LOGIN_ACCOUNT_LIST");
    if (!file.exists() || file.length() <= 0) {// 文件不存在,返回空
      return new ArrayList<>();
    }
    StringBuilder builder = new StringBuilder();
    FileReader reader = null;
    try {
      reader = new FileReader(file);
      // Reads in 4096-char chunks until read returns -1. If reading fails, the error is logged and
      // whatever was read so far is still parsed.
      char[] buffer = new char[4096];
      int len = reader.read(buffer);
      while (len != -1) {
        builder.append(new String(buffer, 0, len));
        len = reader.read(buffer);
      }
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          LogUtils.e("Exception:%s", e);
        }
      }
    }
    if (TextUtils.isEmpty(builder)) {// 文件为空, 返回空
      return new ArrayList<>();
    }
    List<LoginAccountModel> accountModels;
    try {
      // A malformed file is logged and treated as empty rather than thrown to the caller.
      accountModels = JSON.parseArray(builder.toString(), LoginAccountModel.class);
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
      return new ArrayList<>();
    }
    if (accountModels == null) {// 解析结果为空, 返回空
      return new ArrayList<>();
    }
    // Drops records that fail notNull(). The callers' getPhn().equals(...) lookups rely on this
    // filtered list.
    for (int i = accountModels.size() - 1; i >= 0; i--) {
      if (!accountModels.get(i).notNull()) {
        accountModels.remove(i);
      }
    }
    System.out.println("账号列表:" + JSON.toJSONString(accountModels));
    return accountModels;
  }

  /**
   * Merges the given account into each stored entry with the same phone through model.modify, then
   * writes the list back. If no phone matches, the file is rewritten unchanged.
   */
  public static void modify(LoginAccountModel account) {
    if (account == null || account.notNull() == false) {
      return;
    }
    System.out.println("修改了:" + JSON.toJSONString(account));
    List<LoginAccountModel> accountModels = get();
    for (LoginAccountModel model : accountModels) {
      if (model.getPhn().equals(account.getPhn())) {
        model.modify(account);
        System.out.println("修改后:" + JSON.toJSONString(model));
      }
    }
    save(accountModels);
  }

  /**
   * Deletes every entry with this phone and returns true if at least one was removed. The file is
   * rewritten even when nothing matched.
   */
  public static boolean remove(String phone) {
    if (TextUtils.isEmpty(phone)) {
      return false;
    }
    boolean returnValue = false;
    List<LoginAccountModel> accountModels = get();
    for (int i = accountModels.size() - 1; i >= 0; i--) {
      if (phone.equals(accountModels.get(i).getPhn())) {
        accountModels.remove(i);
        returnValue = true;
      }
    }
    save(accountModels);
    return returnValue;
  }

  /**
   * Serializes the list with fastjson and overwrites the file. Errors are only logged, so callers
   * get no signal that a write failed.
   */
  private static void save(List<LoginAccountModel> list) {
    FileOutputStream outputStream = null;
    try {
      File file = new File(SKApplication.getContext().getCacheDir(), "LOGIN_ACCOUNT_LIST");
      outputStream = new FileOutputStream(file);
      outputStream.write(JSON.toJSONString(list).getBytes());
      outputStream.flush();
      get();
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          LogUtils.e("Exception:%s", e);
        }
      }
    }
  }

  /**
   * Sets the selected flag on matching entries and clears it on all others. An unknown phone
   * therefore deselects every account and returns false. An empty phone returns false and leaves
   * the file alone.
   */
  public static boolean selected(String phone) {
    if (TextUtils.isEmpty(phone)) {
      return false;
    }
    boolean returnValue = false;
    List<LoginAccountModel> accountModels = get();
    for (LoginAccountModel model : accountModels) {
      if (model.getPhn().equals(phone)) {
        model.setSlt(true);
        returnValue = true;
      } else {
        model.setSlt(false);
      }
    }
    save(accountModels);
    return returnValue;
  }

  /**
   * Returns the first entry with this phone, or null for an empty phone or no match. The object is
   * freshly parsed from the file, so changing it is not saved unless it is passed to modify().
   */
  public static LoginAccountModel get(String phone) {
    if (!TextUtils.isEmpty(phone)) {
      for (LoginAccountModel model : get()) {
        if (phone.equals(model.getPhn())) {
          return model;
        }
      }
    }
    return null;
  }
}
