package store

/** A store CloudAccount is built with; its members come with the callers that use them. */
class CameraStore
