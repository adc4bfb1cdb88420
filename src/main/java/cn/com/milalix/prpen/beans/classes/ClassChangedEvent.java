package cn.com.milalix.prpen.beans.classes;

/** EventBus event: a class was created, changed or left. */
public class ClassChangedEvent {
}
