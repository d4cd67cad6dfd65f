/*
 * Builds the screen where a user files a service ticket: picking an outlet, an issue type and an
 * engineer, writing a description and attaching photos or files, then sending it all as a
 * multipart request. Issue types are fetched first, and only their success starts the engineer
 * list fetch, so the two dropdowns fill in that order. Attachments come from three activity-result
 * launchers that all append to one Uri list, after which updateAttachmentUI refreshes the header,
 * the empty placeholder and the list. Submission reads ids stored by the dropdown and dialog
 * callbacks rather than the visible text, and the activity finishes with RESULT_OK once the create
 * call reports success.
 */
package com.alrorio.iguard.presentation.view.activity.eticket

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.eticket.ETicketRepositoryImpl
import com.alrorio.iguard.databinding.ActivityCreateTicketBinding
import com.alrorio.iguard.domain.model.request.CreateTicketRequest
import com.alrorio.iguard.domain.model.response.EngineerListResponse
import com.alrorio.iguard.domain.model.response.IssueTypeResponse
import com.alrorio.iguard.domain.usecase.eticket.ETicketUseCase
import com.alrorio.iguard.domain.usecase.eticket.GetIssueTypesUseCase
import com.alrorio.iguard.presentation.adapter.AttachmentAdapter
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.eticket.ETicketViewModel
import com.alrorio.iguard.presentation.viewModel.eticket.IssuesViewModel
import com.alrorio.iguard.utils.BranchSelectionDialog
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.toMultipartPart
import com.alrorio.iguard.utils.toTextPart
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity holding the selection state between the pickers and submitTicket. The three id fields
 * stay null until the user picks an entry, and a null id blocks submission even when the field
 * shows text.
 */
class CreateTicket : BaseActivity<ActivityCreateTicketBinding>() {
    private lateinit var viewModel: ETicketViewModel
    private lateinit var issueViewModel: IssuesViewModel
    /**
     * Filled in setupViews before any request is made, and passed to every view model call and to
     * the branch dialog's fetch.
     */
    private var token: String = ""
    /**
     * Set only by an engineer dropdown pick, so it still holds the old value if the user later
     * types over the name.
     */
    private var selectedEngineerId: Int? = null
    private var selectedIssueId: Int? = null
    /**
     * Set only by the branch dialog callback, never by typing into the outlet field.
     */
    private var selectedOutletId: Int? = null
    /**
     * Every accepted camera, gallery or document result is appended here, and the adapter's delete
     * callback removes from it by position, so its order is the order of attachment.
     */
    private val attachments = mutableListOf<Uri>()
    /**
     * Kept as a field because TakePicture reports only a success flag; the callback needs this Uri
     * to know which file the camera wrote.
     */
    private var photoUri: Uri? = null

    private lateinit var attachmentAdapter: AttachmentAdapter

    /**
     * A camera grant resumes the capture at once, and a storage grant opens the gallery picker.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.CAMERA] == true) {
            // Camera is checked first, so a result map holding both a camera grant and a storage
            // grant opens the camera, not the gallery.
            openCamera()
        } else if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true ||
            permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
        ) {
            // Only one permission is asked per request, so this branch is reached after the
            // gallery path asks for READ_MEDIA_IMAGES or READ_EXTERNAL_STORAGE and it is granted.
            galleryLauncher.launch("image/*")
        } else {
            Toast.makeText(this, "Permissions denied", Toast.LENGTH_SHORT).show()
        }
    }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && photoUri != null) {
            // A cancelled or failed capture returns false, so nothing is added and the empty temp
            // file made by createImageFile stays on disk.
            attachments.add(photoUri!!)
            updateAttachmentUI()
            Toast.makeText(this, "Photo captured successfully", Toast.LENGTH_SHORT).show()
        }
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // A null Uri means the picker was closed without a choice, and the list is left
            // unchanged.
            attachments.add(it)
            updateAttachmentUI()
            Toast.makeText(this, "Image selected from gallery", Toast.LENGTH_SHORT).show()
        }
    }

    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // Same handling as the gallery result; the only difference is the MIME filter passed
            // at launch.
            attachments.add(it)
            updateAttachmentUI()
            Toast.makeText(this, "Document selected", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.activity_create_ticket

    override fun setupViews() {
        setupRecyclerView()
        // The string template turns whatever getData returns into text, so token is never null
        // here.
        token = "${StoreInformationUtil.getData(this, "ID_TOKEN")}"
        createViewModel()
        // Called once with an empty list so the placeholder is visible and the header shows no
        // count before anything is attached.
        updateAttachmentUI()

        // Camera permission - only ask on click
        binding.btnTakePhoto.setOnClickListener {
            showImagePickerDialog()
        }

        binding.btnUploadDocument.setOnClickListener {
            selectDocument()
        }

        binding.btnSubmitTicket.setOnClickListener {
            submitTicket()
        }

        // Handle cancel or back navigation
        val onCancel: () -> Unit = {
            setResult(RESULT_CANCELED)
            finish()
        }
        // Cancel and the back arrow share one lambda so both leave with RESULT_CANCELED.
        binding.btnCancel.setOnClickListener { onCancel() }
        binding.imgBack.setOnClickListener { onCancel() }

        // Starts the fetch chain: the issue-type result is handled in initObservers, which then
        // requests the engineer list.
        getIssueType()
    }

    private fun getIssueType() {
        issueViewModel.getIssueTypes(token)
    }

    private fun setupRecyclerView() {
        // The delete callback gives the adapter position; removing at that index and then
        // notifying the same index keeps the list and the RecyclerView in step, and
        // updateAttachmentUI then updates the count or shows the placeholder when the last item
        // goes.
        attachmentAdapter = AttachmentAdapter(attachments) { position ->
            attachments.removeAt(position)
            attachmentAdapter.notifyItemRemoved(position)
            updateAttachmentUI()
        }

        binding.rvAttachedFiles.apply {
            // Horizontal layout, so attachments scroll sideways in one row.
            layoutManager = LinearLayoutManager(this@CreateTicket,LinearLayoutManager.HORIZONTAL,false)
            adapter = attachmentAdapter
        }
    }

    private fun createViewModel() {
        val apiService = NetworkModule.getPublicApiService(this)
        // One repository instance backs both use cases, so both view models share the same API
        // service.
        val eTicketRepo = ETicketRepositoryImpl(apiService, this)
        val eTicketUseCase = ETicketUseCase(eTicketRepo)

        val factory = GenericViewModelFactory(this, eTicketUseCase)
        // ViewModelProvider returns the instance already held for this activity if one exists, for
        // example after a rotation, and the factory is then not used.
        viewModel = ViewModelProvider(this, factory)[ETicketViewModel::class.java]


        val getIssueTypeUseCase = GetIssueTypesUseCase(eTicketRepo)
        val issueFactory = GenericViewModelFactory(this, getIssueTypeUseCase)
        issueViewModel = ViewModelProvider(this, issueFactory)[IssuesViewModel::class.java]
    }

    override fun initViewInteractListener() {
        // Attachment section
        binding.btnTakePhoto.setOnClickListener {
            showImagePickerDialog()
        }

        binding.btnUploadDocument.setOnClickListener {
            selectDocument()
        }

        // Button actions
        binding.btnCancel.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        binding.btnSubmitTicket.setOnClickListener {
            submitTicket()
        }

        // Dropdown selections
        binding.outletSelection.setOnClickListener {
            showBranchSelectionDialog()
        }

        binding.outletSelection1.setEndIconOnClickListener {
            showBranchSelectionDialog()
        }
    }



    override fun initObservers() {
        // A Success for issue types both fills the issue dropdown and triggers the engineer
        // request, so an error here leaves the engineer dropdown empty as well.
        issueViewModel.issueTypesState.observe(this) { response ->
            when (response) {
                is State.Loading -> {
                }
                is State.Success -> {
                    // The outer data is the response wrapper and the inner data its item list.
                    setupIssueTypeDropdown(response.data!!.data)
                    viewModel.getEngineerList(token)
                }
                is State.Error -> showToast(response.message)
            }
        }
        viewModel.engineerListState.observe(this) { response ->
            when (response) {
                is State.Loading -> {
                }
                is State.Success -> {
                    // Replaces the dropdown adapter each time the engineer list arrives, rebinding
                    // the pick listener to the new list.
                    setupEngineerDropdown(response.data!!.data)
                }
                is State.Error -> showToast(response.message)
            }
        }

        viewModel.createTicketState.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    android.util.Log.d("CreateTicket", "Loading started...")
                    // The loading overlay stays up until a Success or Error state arrives for this
                    // request.
                    showLoading("Loading....")
                }
                is State.Success -> {
                    hideLoading()
                    android.util.Log.d("CreateTicket", "Ticket created successfully: ${state.data}")
                    val intent = Intent()
                    // RESULT_OK with an empty Intent tells the caller a ticket was created; no
                    // ticket data is returned.
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is State.Error -> {
                    android.util.Log.e("CreateTicket", "Error creating ticket: ${state.message}")
                    // An error only logs and hides the loader, leaving the form filled so the user
                    // can submit again.
                    hideLoading()
                }
            }
        }
    }

    private fun setupEngineerDropdown(engineers: List<EngineerListResponse.Data>) {
        val autoCompleteTextView: AutoCompleteTextView = findViewById(R.id.engineerSelection)

        // Names are mapped in list order, so an index in engineerNames is also an index in
        // engineers.
        val engineerNames = engineers.map { it.name }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            engineerNames
        )
        autoCompleteTextView.setAdapter(adapter)
        // Only picking an entry sets the id; text typed without picking leaves the previous id in
        // place. The position is within the names left by the typed filter, so the picked name is
        // looked up in the full list.
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val selectedEngineer = engineers[engineerNames.indexOf(parent.getItemAtPosition(position))]
            selectedEngineerId = selectedEngineer.id
        }
    }

    private fun showBranchSelectionDialog() {
        // The dialog gets its own token read straight from storage rather than the token field.
        val dialog = BranchSelectionDialog(
            this,
            this,
            "${StoreInformationUtil.getData(this, "ID_TOKEN")}"
        ) { branchName, branchId ->
            // Update your UI with the selected branch
            binding.outletSelection.setText(branchName, false)
            // This id is what submitTicket checks; the text set above is only for display.
            selectedOutletId=branchId
        }

        dialog.show()
    }

    private fun setupIssueTypeDropdown(issueList: List<IssueTypeResponse.Data>) {
        // Uses the same name-to-entry lookup as the engineer dropdown; indexOf returns the first
        // match, so with names A, B, A picking the second A selects the entry at index 0.
        val autoCompleteTextView: AutoCompleteTextView = findViewById(R.id.issueSelect)

        val issueNames = issueList.map { it.name }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            issueNames
        )
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val selectedIssues = issueList[issueNames.indexOf(parent.getItemAtPosition(position))]
            selectedIssueId = selectedIssues.id
        }
    }

    private fun showImagePickerDialog() {
        val options = arrayOf("Take Photo", "Choose from Gallery")

        AlertDialog.Builder(this)
            .setTitle("Select Image")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> checkCameraPermissionAndTakePhoto()
                    1 -> selectFromGallery()
                }
            }
            .show()
    }

    private fun checkCameraPermissionAndTakePhoto() {
        // When the permission is already held the camera opens directly; otherwise the permission
        // callback opens it after a grant.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun openCamera() {
        try {
            val photoFile = createImageFile()
            // The authority must match a FileProvider declared for this package, or this call
            // throws and the catch below shows the error.
            photoUri = FileProvider.getUriForFile(
                this,
                "${packageName}.provider",
                photoFile
            )
            // photoUri is written before launch so the camera callback can read it when the result
            // comes back.
            photoUri?.let { cameraLauncher.launch(it) }
        } catch (e: Exception) {
            Toast.makeText(this, "Error opening camera: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun selectFromGallery() {
        // READ_MEDIA_IMAGES applies from API 33 (TIRAMISU); earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        if (ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED) {
            galleryLauncher.launch("image/*")
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            } else {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    private fun selectDocument() {
        documentLauncher.launch("*/*")
    }

    private fun createImageFile(): File {
        // The timestamp uses the device's default locale and has second precision.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between the prefix and .jpg, so two captures in the
        // same second still get separate files in the app's external Pictures folder.
        return File.createTempFile(
            "TICKET_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    private fun updateAttachmentUI() {
        val rvAttachedFiles = binding.rvAttachedFiles
        val layoutNoAttachments = binding.layoutNoAttachments

        if (attachments.isNotEmpty()) {
            rvAttachedFiles.visibility = View.VISIBLE
            layoutNoAttachments.visibility = View.GONE
            // For example three attachments give the header "Attach Photos or Documents (3)".
            binding.tvHead.text = "Attach Photos or Documents (${attachments.size})"


            // The guard covers calls made before setupRecyclerView has created the adapter.
            if (::attachmentAdapter.isInitialized) {
                attachmentAdapter.notifyDataSetChanged()
            }
        } else {
            rvAttachedFiles.visibility = View.GONE
            layoutNoAttachments.visibility = View.VISIBLE
            binding.tvHead.text = "Attach Photos or Documents"
        }
    }


    /**
     * Fields are checked in the order outlet, issue, engineer, description, and the first empty
     * one, or a typed name not picked from its list, stops submission with its error shown.
     * Contact information is optional. A description over 120 characters is sent as its first 120
     * plus "...", so 200 characters become 123.
     */
    private fun submitTicket() {
        // Each field is trimmed, so input of only spaces counts as empty and fails validation.
        val description = binding.etComplaintDescription.text?.toString()?.trim() ?: ""
        val engineer = binding.engineerSelection.text?.toString()?.trim() ?: ""
        val issuesType = binding.issueSelect.text?.toString()?.trim() ?: ""
        val outletName = binding.outletSelection.text?.toString()?.trim() ?: ""
        val contactInformation = binding.etOmContact.text?.toString()?.trim() ?: ""

        // Validation
        if (outletName.isEmpty() || selectedOutletId == null) {
            binding.outletSelection1.error = "Please select an outlet"
            return
        } else binding.outletSelection1.error = null

        if (issuesType.isEmpty() || selectedIssueId == null) {
            binding.issueSelect.error = "Please add your issue"
            return
        } else binding.issueSelect.error = null

        if (engineer.isEmpty() || selectedEngineerId == null) {
            binding.engineerSelection.error = "Please select an engineer"
            return
        } else binding.engineerSelection.error = null

        if (description.isEmpty()) {
            binding.etComplaintDescription.error = "Please describe your issue"
            return
        } else binding.etComplaintDescription.error = null

        // Local copies are read once after validation, so the request is built from the same
        // values that passed the checks.
        val selectedEngineerId = this.selectedEngineerId
        val selectedIssueId = this.selectedIssueId
        val selectedOutletId = this.selectedOutletId

        // Process attachments - Log all attachment files
        processAttachments()

        // Create ticket request
        val newTicketRequest = CreateTicketRequest(
            outlet = selectedOutletId!!,
            issueType = selectedIssueId!!,
            contactInformation = contactInformation,
            engineerSelection = selectedEngineerId!! ,
            issueDescription = if (description.length > 120) description.take(120) + "..." else description
        )

        // Prepare Multipart Parts
        val textParts = mapOf(
            "outlet" to newTicketRequest.outlet.toString().toTextPart(),
            "issue_type" to newTicketRequest.issueType.toString().toTextPart(),
            "engineer_selection" to newTicketRequest.engineerSelection.toString().toTextPart(),
            "contact_information" to newTicketRequest.contactInformation.toTextPart(),
            "issue_description" to newTicketRequest.issueDescription.toTextPart()
        )

        // The first attachment, whether photo or document, is sent under additional_photo.
        val filePart = if (attachments.isNotEmpty()) {
            toMultipartPart(this, "additional_photo", attachments.first())
        } else null
        
        // Every later attachment goes under files, and any toMultipartPart returns null for is
        // dropped; three attachments give one additional_photo part and up to two files parts.
        val additionalFiles = if (attachments.size > 1) {
            attachments.drop(1).mapNotNull { toMultipartPart(this, "files", it) }
        } else {
            emptyList()
        }

        viewModel.createTicket(token, textParts, filePart, additionalFiles)
    }

    /**
     * Logs all attachment files with their details
     */
    private fun processAttachments() {
        // Each Uri is handled in its own try, so one unreadable attachment is logged and the loop
        // moves on to the rest.
        for (uri in attachments) {
            try {
                val fileName = getFileName(uri)
                val mimeType = contentResolver.getType(uri)
                
                android.util.Log.d("CreateTicket", "Attachment: $fileName, Type: $mimeType")
            } catch (e: Exception) {
                android.util.Log.e("CreateTicket", "Error processing attachment: ${e.message}")
            }
        }
    }

    private fun getFileName(uri: Uri): String? {
        var result: String? = null
        // Only content Uris can be queried for a display name; file and other schemes go straight
        // to the path fallback.
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // A provider without a DISPLAY_NAME column returns -1, and the result stays
                    // null for the fallback.
                    if (index != -1) {
                        result = it.getString(index)
                    }
                }
            }
        }
        if (result == null) {
            // Fallback keeps the last path segment: a path of /pictures/photo.jpg gives photo.jpg,
            // a path with no slash is kept whole, and a null path returns null.
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1 && result != null) {
                result = result?.substring(cut!! + 1)
            }
        }
        return result
    }

    private fun copyFileToAppStorage(uri: Uri): File? {
        return try {
            val inputStream = contentResolver.openInputStream(uri)
            // When no name can be found, the current time in milliseconds makes a fallback name.
            val fileName = getFileName(uri) ?: "attachment_${System.currentTimeMillis()}"
            // Keep only the last path segment so the copy stays inside filesDir
            val file = File(filesDir, File(fileName).name)

            // FileOutputStream replaces any earlier file of the same name in filesDir, and both
            // streams are closed by use even if copying throws.
            inputStream?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            file
        } catch (e: Exception) {
            android.util.Log.e("CreateTicket", "Error copying file: ${e.message}")
            null
        }
    }


}
