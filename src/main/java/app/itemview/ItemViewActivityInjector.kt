package app.itemview

interface ItemViewActivityInjector
