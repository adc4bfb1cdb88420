/*
 * Type token that captures the generic type List<TerminalInfo> so a JSON parser can produce typed
 * lists.
 */
package cn.com.milalix.prpen;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

import io.teldalio.common.json.TypeToken;

import java.util.List;

class TerminalListToken extends TypeToken<List<TerminalInfo>> {
  final TerminalStore owner;

  TerminalListToken(TerminalStore owner) {
    this.owner = owner;
  }
}
