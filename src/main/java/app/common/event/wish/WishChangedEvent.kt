package app.common.event.wish

import app.client.core.common.event.model.EmptyModel

/** Posted when a wish was changed; the wish list reloads on it as on any EmptyModel. */
class WishChangedEvent : EmptyModel()
