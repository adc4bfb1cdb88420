/*
 * Declares file transfer over HTTP. A download writes a URL's content into a given file. An upload
 * sends one file under a named form field and decodes the reply as the given type.
 */
package io.teldalio.common.http;

import io.teldalio.common.Cancelable;

import java.io.File;
import java.lang.reflect.Type;

public interface FileClient {

  void download(String url, File saveFile, Listener<File> listener);

  TaskController download(String url, File saveFile, ProgressListener<File> listener) throws InvocationError;
  
  <T> void upload(String url, String fileField, File file, Type responseType, Listener<T> listener)
      throws InvocationError;

  <T> Cancelable upload(String url, String fileField, File file, Type responseType, ProgressListener<T> listener)
      throws InvocationError;
  

}
