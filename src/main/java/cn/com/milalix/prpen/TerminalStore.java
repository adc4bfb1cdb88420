/*
 * Keeps the logged-in user's terminal list and selected terminal, both in memory and in
 * preferences. The list lives in terminalList: it is parsed lazily from a JSON string in
 * PrefsStore when empty and written back as JSON by saveTerminalList. The selected id lives in
 * selectedId and also under a per-user long preference whose key comes from currentUserKey. The
 * current terminal object is cached in currentTerminal and stored as JSON. selectTerminal,
 * setCurrentTerminal and removeCurrentTerminal keep the id and the object in step, and -1 means no
 * selection throughout.
 */
package cn.com.milalix.prpen;

import android.content.Context;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.distribute.PreferenceCache;
import cn.com.milalix.prpen.distribute.PrefsStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TerminalStore {

  /**
   * Prefix for per-user preference keys: the user's id followed by "user", or "noLogin" when no
   * user info is set; e.g. id 42 gives "42user".
   */
  public static String currentUserKey(){
    if(UserSession.getInstance().getUserInfo()==null)
      return "noLogin" ;
    else
      return UserSession.getInstance().getUserInfo().getId()+"user";
  }

  /**
   * Reads the stored selection under the key prefix plus "e" (e.g. "42usere"), returning -1 when
   * none was saved.
   */
  public long loadSelectedId(Context context){
    return PreferenceCache.getLongPref(context,currentUserKey()+"e",-1L);
  }

  /** 当前登录用户的终端列表 */
  private List<TerminalInfo> terminalList = new ArrayList<>();
  /** 当前选中的终端ID */
  private long selectedId = -1L;

  /**
   * An empty in-memory list triggers a parse of the stored JSON; a failed or null parse leaves it
   * empty, so the next call tries again. Returns the live field, so callers' changes alter the
   * store's list.
   */
  public List<TerminalInfo> getTerminalList() {
    if (terminalList.isEmpty()) {
      Object obj=null;
      String json= PrefsStore.getTerminalListJson(PrpenApplication.getInstance());
      try{
        // Gson builds the list from the type the token reports; a malformed string throws, the
        // exception is ignored and obj stays null.
        obj= PrpenApplication.getInstance().gson.fromJson(json, new TerminalListToken(this).getType());
      }catch (Exception e){}
      if(obj!=null){
        List<TerminalInfo> ts = (List<TerminalInfo>) obj;
        terminalList.clear();
        terminalList.addAll(ts);
      }
    }
    return terminalList;
  }

  /**
   * 选择某个终端id
   */
  public void selectTerminal(long id) {
    // The id goes to memory and preferences; -1 removes the stored key but leaves currentTerminal
    // as it was. For another id, the matching list entry becomes currentTerminal, and an id not in
    // the list changes only the id.
    selectedId = id;
    if (selectedId==-1L){
      clearSelectedId(PrpenApplication.getInstance());
    } else {
      saveSelectedId(PrpenApplication.getInstance(),id);
      // Skips the lookup when currentTerminal already has this id.
      if (currentTerminal==null||currentTerminal.getId()!=id) {
        List<TerminalInfo> terminalList = getTerminalList();
        for (TerminalInfo _terminal : terminalList) {
          if (_terminal.getId() == selectedId) {
            currentTerminal = _terminal;
            // setCurrentTerminal also writes the terminal's JSON to PrefsStore.
            setCurrentTerminal(currentTerminal);
            break;
          }
        }
      }
    }
  }

  /**
   * Writes under the same per-user key that loadSelectedId reads and clearSelectedId removes.
   */
  public void saveSelectedId(Context context,long id){
    PreferenceCache.putLongPref(context,currentUserKey()+"e",id);
  }

  /**
   * 传入新的合并列表
   */
  public void saveTerminalList(List<TerminalInfo> extra) {
    // Given another list, the contents are replaced by it. Given the store's own list (as
    // getTerminalList returns), each entry is already contained by equals, so nothing is added. In
    // both cases the whole list is then saved.
    if (extra != terminalList) {
      terminalList.clear();
      terminalList.addAll(extra);
    } else {
      for (TerminalInfo t : extra) {
        if (!terminalList.contains(t)) {
          terminalList.add(t);
        }
      }
    }
    // Saving after every call keeps the stored JSON equal to the in-memory list.
    String json = PrpenApplication.getInstance().gson.toJson(terminalList);
    PrefsStore.saveTerminalListJson(PrpenApplication.getInstance(),json);
  }

  /** 当前选中的终端 */
  private TerminalInfo currentTerminal;

  /**
   * A null terminal stores an empty string and clears the cache. Otherwise the terminal is cached,
   * saved as JSON, and selectedId takes its id. The selected-id preference is not written here.
   */
  public void setCurrentTerminal(TerminalInfo currentTerminal) {
    if(currentTerminal==null){
      PrefsStore.saveCurrentTerminalJson(PrpenApplication.getInstance(), "");
      this.currentTerminal=null;
    } else {
      this.currentTerminal = currentTerminal;
      PrefsStore.saveCurrentTerminalJson(PrpenApplication.getInstance(),
              PrpenApplication.getInstance().gson.toJson(this.currentTerminal));
      if(selectedId!=currentTerminal.getId())
        selectedId=currentTerminal.getId();
    }
  }

  /**
   * When nothing is cached, this reloads selectedId from preferences and searches terminalList as
   * it stands in memory, without the lazy load of getTerminalList. It returns null when the list
   * is empty or lacks the id.
   */
  public TerminalInfo getCurrentTerminal() {
    if(currentTerminal==null)
      selectedId=loadSelectedId(PrpenApplication.getInstance());

    if(currentTerminal==null&&selectedId!=-1L){
      for (TerminalInfo _terminal : terminalList) {
        if (_terminal.getId() == selectedId) {
          currentTerminal = _terminal;
          break;
        }
      }
    }
    return this.currentTerminal;
  }

  /**
   * After this, loadSelectedId returns -1 for the current user.
   */
  public void clearSelectedId(Context context){
    PreferenceCache.remove(context,currentUserKey()+"e");
  }

  /**
   * With no selection, this falls back to the first terminal's id and keeps it; e.g. list ids [7,
   * 9] with selectedId -1 yields 7. It stays -1 only when the in-memory list is empty.
   */
  public long getSelectedId() {
    if (selectedId == -1L && !terminalList.isEmpty()) {
      selectedId = terminalList.get(0).getId();
    }
    return selectedId;
  }

  /**
   * Removes the selected terminal, or the cached one when no id is selected, then clears both
   * selections. The list is changed in memory only.
   */
  public void removeCurrentTerminal(){
    long rid=selectedId;
    if(selectedId==-1L&&currentTerminal!=null)
      rid=currentTerminal.getId();

    List<TerminalInfo> list= getTerminalList();
    // An explicit iterator lets the match be removed during the walk; only the first match goes.
    for(Iterator<TerminalInfo> it = list.iterator();it.hasNext();){
      TerminalInfo t=it.next();
      if(t.getId()==rid){
        it.remove();
        break;
      }
    }
    // selectTerminal(-1) removes the stored id; setCurrentTerminal(null) then clears the cached
    // object and its stored JSON, which selectTerminal leaves alone for -1.
    selectTerminal(-1L);
    setCurrentTerminal(null);
  }

  /**
   * Same as getSelectedId, including its first-terminal fallback.
   */
  public long getCurrentTerminalId() {
    return getSelectedId();
  }

  public long getTerminalId() {
    return getSelectedId();
  }

  /**
   * The same live list that getTerminalList returns.
   */
  public List<TerminalInfo> getTerminals() {
    return getTerminalList();
  }

  public void setTerminals(List<TerminalInfo> terminals) {
    saveTerminalList(terminals);
  }

  public void setCurrentTerminalId(long id) {
    selectTerminal(id);
  }

  public void switchTerminal(long id) {
    selectTerminal(id);
  }

  /**
   * Unlike currentUserKey, this has no null check on the user info.
   */
  public long getUserId() {
    return UserSession.getInstance().getUserInfo().getId();
  }
}
