/*
 * Serializable class member entry with public fields for user id, name, phone and join time.
 */
package cn.com.milalix.prpen.beans.classes;

import java.io.Serializable;

public class ClassMember implements Serializable {
    public long userId;
    public String userName;
    public String phone;
    public String joinTime;
}
