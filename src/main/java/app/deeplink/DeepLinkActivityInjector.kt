package app.deeplink

interface DeepLinkActivityInjector
