package upload;

/**
 * What the panel may be asked to do with an upload.
 */
public enum UploadOption {
  // keep the scene values that the panel has stored
  KEEP_SCENE_VALUES
}
