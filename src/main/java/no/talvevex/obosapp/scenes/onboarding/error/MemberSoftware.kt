package no.talvevex.obosapp.scenes.onboarding.error

/** Where the error screen sends someone who wants to become a member: the membership pages. */
const val MEMBERSOFTWARE_URI = "https://medlemsalt.eksempelbo.example/"
