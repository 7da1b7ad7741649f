package com.app.tgtg.model.remote.order

enum class OrderType { MAGICBAG, MANUFACTURER, CHARITY }
