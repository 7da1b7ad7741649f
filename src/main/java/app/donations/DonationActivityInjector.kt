package app.donations

interface DonationActivityInjector
