/*
 * Implemented by a Hilt component to inject the members of an AudioPlayerService.
 */
package com.cylano.official.audio;

public interface AudioPlayerService_GeneratedInjector {
  void injectAudioPlayerService(AudioPlayerService audioPlayerService);
}
