package app.common.event.wish

/** Posted when a wish was changed, so lists of wishes reload. */
class WishChangedEvent
